/*
 * Drives the home screen in Robolectric and checks where each tile leads. The main test feeds the
 * camera result a file Uri, a MediaStore Uri and three kinds of document Uri, each served by
 * FakeMediaStore or a registered documents authority. It then checks the path handed to
 * TrimmerActivity. The other tests check that the gallery tile asks for the storage permission,
 * either directly or after a rationale dialog, and that the remaining tiles start the expected
 * activities.
 */
package com.renmevio.videotrimmer.videoeditor.videocutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses.Setting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Registers a provider with this authority plus an intent filter for
     * DocumentsContract.PROVIDER_INTERFACE, so the package manager reports the authority as a
     * documents provider and Uris built with it can be recognised as document Uris.
     */
    static void documentsProvider(String authority) {
        ProviderInfo provider = new ProviderInfo();
        provider.authority = authority;
        provider.packageName = "com.android.documents";
        provider.name = authority;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateProvider(provider);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForProvider(
                new ComponentName(provider.packageName, provider.name), new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
    }

    /** Records a video with the camera tile; the camera answers with this Uri. */
    static String trimmerPathFor(HomeScreen home, Uri recorded) {
        // Each call consumes the next started activities from the shadow, so calls can be chained
        // on one HomeScreen as long as each leaves no other started activity pending.
        home.cameraFrame.performClick();
        Intent capture = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(recorded));
        Intent trim = shadowOf(home).getNextStartedActivity();
        assertEquals(TrimmerActivity.class.getName(), trim.getComponent().getClassName());
        return trim.getStringExtra("EXTRA_VIDEO_PATH");
    }

    @Test
    public void turnsFileContentAndDocumentUrisIntoThePath() {
        // MediaStore.Video.Media.EXTERNAL_CONTENT_URI lives under the media authority, so the
        // insert lands in FakeMediaStore's table with volume external, and the returned Uri ends
        // in the new row id.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        ContentValues row = new ContentValues();
        row.put("_data", "/videos/holiday.mp4");
        Uri video = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        documentsProvider("com.android.externalstorage.documents");
        documentsProvider("com.android.providers.media.documents");
        documentsProvider("com.android.providers.downloads.documents");
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();

        assertEquals("/videos/clip.mp4", trimmerPathFor(home, Uri.parse("file:///videos/clip.mp4")));
        assertEquals("/videos/holiday.mp4", trimmerPathFor(home, video));
        // A primary: document id is resolved against the external storage directory, so
        // primary:Movies/clip.mp4 becomes that directory plus /Movies/clip.mp4.
        assertEquals(Environment.getExternalStorageDirectory() + "/Movies/clip.mp4", trimmerPathFor(home,
                DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Movies/clip.mp4")));
        // The video: and msf: ids carry the row id from the earlier insert, so both must resolve
        // through the store to that row's _data, while raw: carries the path itself.
        assertEquals("/videos/holiday.mp4", trimmerPathFor(home, DocumentsContract.buildDocumentUri(
                "com.android.providers.media.documents", "video:" + video.getLastPathSegment())));
        assertEquals("/videos/clip.mp4", trimmerPathFor(home, DocumentsContract.buildDocumentUri(
                "com.android.providers.downloads.documents", "raw:/videos/clip.mp4")));
        assertEquals("/videos/holiday.mp4", trimmerPathFor(home, DocumentsContract.buildDocumentUri(
                "com.android.providers.downloads.documents", "msf:" + video.getLastPathSegment())));
    }

    @Test
    public void galleryAsksForTheStoragePermissionFirstWithItsReason() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.galleryFrame.performClick();
        // The first tap, with no rationale flag set, requests the permission straight away with
        // request code 101.
        assertEquals(101, shadowOf(home).getLastRequestedPermission().requestCode);

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE", true);
        // A fresh HomeScreen is built after setting the flag, and this time the tap shows the
        // rationale dialog instead of requesting.
        home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.galleryFrame.performClick();
        assertNull(shadowOf(home).getLastRequestedPermission());
        AlertDialog reason = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.permission_read_storage_rationale), shadowOf(reason).getMessage().toString());
        reason.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The request is checked only after the main looper has run any work the button posted,
        // and it must carry the same code as the direct request.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(101, shadowOf(home).getLastRequestedPermission().requestCode);
    }

    @Test
    public void tilesOpenMyWorkSettingsTheStoreAndShareTheApp() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.myWorkFrame.performClick();
        assertEquals(MyWork.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.settingsFrame.performClick();
        assertEquals(Setting.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.rateUsFrame.performClick();
        // Rate us must open the market details Uri built from this app's package name.
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        home.shareFrame.performClick();
        // The started intent wraps the ACTION_SEND in EXTRA_INTENT, and its text must contain the
        // package name.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(home.getPackageName()));
    }
}
