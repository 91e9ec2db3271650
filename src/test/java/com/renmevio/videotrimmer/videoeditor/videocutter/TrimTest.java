/*
 * Drives the video trimmer end to end under Robolectric. Each test picks a clip through
 * HomeScreen's gallery tile, sets TrimmerActivity's start and end bars and presses save. It then
 * checks the written MP4, the toasts and dialogs that follow, and what ResultActivity does with
 * the saved file. fixture copies a bundled clip into external storage, pickFromGallery walks the
 * pick-and-launch path, and waitForStart polls for the intent that arrives once background saving
 * ends. One test changes Splashscreen's static ad fields and must put them back.
 */
package com.renmevio.videotrimmer.videoeditor.videocutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.CheckBox;

import app.media.format.MediaFormat;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.ChunkOffsetBox;
import com.googlecode.mp4parser.util.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class TrimTest {

    /**
     * Copies the classpath resource /media/<name> into the external storage folder and returns the
     * copy; the resource must exist on the test classpath, and REPLACE_EXISTING lets several tests
     * reuse one name.
     */
    static File fixture(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (InputStream in = TrimTest.class.getResourceAsStream("/media/" + name)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /** Picks the file from HomeScreen's gallery tile and returns the started trimmer. */
    static TrimmerActivity pickFromGallery(File video) {
        // Granted before HomeScreen is built, so the gallery path runs with storage reading
        // already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.galleryFrame.performClick();
        // Clicking the tile must launch something for a result, and this call also takes that
        // launch off the queue, so the next read below sees the trimmer intent.
        assertNotNull(shadowOf(home).getNextStartedActivityForResult());
        // receiveResult matches this intent against the one HomeScreen started by its filter
        // fields (action, data, type), not its extras, so the tile must launch a plain chooser;
        // the answer carries the picked file as a file URI.
        shadowOf(home).receiveResult(new Intent(Intent.ACTION_CHOOSER), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Intent trim = shadowOf(home).getNextStartedActivity();
        // HomeScreen must pass the picked file's plain path, not its URI, in EXTRA_VIDEO_PATH.
        assertEquals(video.getPath(), trim.getStringExtra("EXTRA_VIDEO_PATH"));
        // Robolectric keeps started activities in one shared queue, so clearing it here keeps
        // HomeScreen's leftovers out of later getNextStartedActivity reads on the trimmer or
        // result screens.
        shadowOf(home).clearNextStartedActivities();
        return Robolectric.buildActivity(TrimmerActivity.class, trim).setup().get();
    }

    /**
     * Polls up to 200 rounds of 50 ms, about 10 s, for the next activity the given one starts;
     * each round idles the main looper so results posted from background work are delivered; gives
     * null on timeout, which makes the caller fail on the null.
     */
    static Intent waitForStart(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** A part well under a second: its start moves back to the keyframe at 1 s, and every track has chunks. */
    @Test
    public void savesTheChosenPartAndShowsIt() throws Exception {
        File source = fixture("clip.mp4");
        TrimmerActivity trimmer = pickFromGallery(source);
        // Asks for 1200 to 1500 ms, a 300 ms span; with the cut starting at the 1000 ms keyframe
        // the saved part runs 1500 − 1000 = 500 ms, the length checked below within 50 ms.
        trimmer.trimmer.startBar.setProgress(1200);
        trimmer.trimmer.endBar.setProgress(1500);
        // The progress dialog must appear only once save is pressed.
        assertTrue(!trimmer.progressDialog.isShowing());
        trimmer.trimmer.saveButton.performClick();
        assertTrue(trimmer.progressDialog.isShowing());

        Intent result = waitForStart(trimmer);
        String path = result.getStringExtra("uriPath");
        File saved = new File(path);
        // The output lands in the storage root, beside the source clip.
        assertEquals(Environment.getExternalStorageDirectory(), saved.getParentFile());
        MediaFormat cut = MediaFormat.open(path, null);
        assertEquals(500, cut.getDuration(), 50);
        // Fewer frames than the source shows that samples were actually dropped, not just
        // relabelled.
        assertTrue(cut.getFrameCount() < MediaFormat.open(source.getPath(), null).getFrameCount());
        try (IsoFile iso = new IsoFile(path)) {
            // Every track's stco box must list at least one chunk offset; an empty list would mean
            // a track with no media data in the cut.
            for (ChunkOffsetBox chunks : Path.<ChunkOffsetBox>getPaths(iso, "moov/trak/mdia/minf/stbl/stco")) {
                assertTrue(chunks.getChunkOffsets().length > 0);
            }
        }

        // The same result intent opens ResultActivity, which must label the file by its name
        // alone.
        ResultActivity shown = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        assertEquals("File Name :" + saved.getName(), shown.fileNameView.getText().toString());
    }

    @Test
    public void keepsThePartWithinTheMaximum() throws Exception {
        TrimmerActivity trimmer = pickFromGallery(fixture("clip.mp4"));
        // Trace with the 10000 cap: end asked for 12000, then start 500 leaves end − start =
        // 10000, so end sits at 10500; moving start back to 0 must pull end down to 10000 rather
        // than leave a 10500 span.
        trimmer.trimmer.endBar.setProgress(12000);
        trimmer.trimmer.startBar.setProgress(500);
        assertEquals(10000, trimmer.trimmer.endBar.getProgress() - trimmer.trimmer.startBar.getProgress());
        trimmer.trimmer.startBar.setProgress(0);
        assertEquals(10000, trimmer.trimmer.endBar.getProgress());
    }

    @Test
    public void aFileThatIsNotAVideoEndsInAToast() throws Exception {
        // A text file given a .mp4 name reaches the trimmer like any picked video; saving must end
        // in a toast and keep the trimmer open.
        File fake = new File(Environment.getExternalStorageDirectory(), "notes.mp4");
        Files.write(fake.toPath(), "not a video".getBytes());
        TrimmerActivity trimmer = pickFromGallery(fake);
        trimmer.trimmer.saveButton.performClick();
        // No polling here: one idle of the main looper must be enough for the toast to appear.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Not a readable video"));
        assertTrue(!trimmer.isFinishing());
    }

    @Test
    public void anEmptyPartEndsInAToastAndLeavesNoFile() throws Exception {
        TrimmerActivity trimmer = pickFromGallery(fixture("clip.mp4"));
        // The listing taken before saving is compared with the one after, so any output file, even
        // a partial one, fails the test.
        String[] before = Environment.getExternalStorageDirectory().list();
        // Equal bars at 3000 make a zero-length part.
        trimmer.trimmer.startBar.setProgress(3000);
        trimmer.trimmer.endBar.setProgress(3000);
        trimmer.trimmer.saveButton.performClick();
        // Waits up to 200 × 50 ms for the first toast, since the check may finish off the main
        // thread.
        for (int i = 0; i < 200 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The part is empty"));
        assertTrue(Arrays.equals(before, Environment.getExternalStorageDirectory().list()));
        assertTrue(!trimmer.isFinishing());
    }

    @Test
    public void theGuideShowsUntilCheckedAndBackAsksBeforeDiscarding() throws Exception {
        File source = fixture("clip.mp4");
        TrimmerActivity first = pickFromGallery(source);
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        ((CheckBox) guide.findViewById(R.id.check)).setChecked(true);
        guide.findViewById(R.id.dialogButtonOK).performClick();
        assertTrue(!guide.isShowing());
        // Reset clears Robolectric's record of the latest dialog, so the null below means the
        // second trimmer opened no dialog; the ticked box must therefore stay remembered beyond
        // the first activity.
        ShadowDialog.reset();
        TrimmerActivity second = pickFromGallery(source);
        assertNull(ShadowDialog.getLatestDialog());

        // Back must ask before leaving, and only the positive answer finishes the trimmer.
        second.onBackPressed();
        AlertDialog discard = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Discard Changes?", shadowOf(discard).getMessage().toString());
        discard.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.isFinishing());
    }

    @Test
    public void resultSharesPlaysAndDeletesTheSavedVideo() throws Exception {
        File saved = fixture("clip.mp4");
        // ResultActivity is opened directly with the clip's path in uriPath, without going through
        // the trimmer.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class,
                new Intent().putExtra("uriPath", saved.getPath())).setup().get();
        result.shareButton.performClick();
        // Share goes through a chooser; the wrapped intent's EXTRA_STREAM must print as the bare
        // path, so it is a Uri parsed from the path string rather than a file: URI.
        Intent share = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(saved.getPath(), share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        result.defaultPlayButton.performClick();
        Intent play = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/mp4", play.getType());

        // After the delete is confirmed, the file must be gone, a media-scanner broadcast must be
        // the first broadcast sent in this test, and the activity must finish.
        result.deleteButton.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!saved.exists());
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertTrue(result.isFinishing());
    }

    @Test
    public void resultShowsAHouseAdThatOpensItsPage() throws Exception {
        HashMap<String, String> ad = new HashMap<>();
        ad.put("url", "https://play.google.com/store/apps/details?id=com.example.free&hl=en");
        ad.put("name", "free.png");
        // The ad list and image base URL are static and outlive this test, so the finally block
        // empties the list and restores the base URL before other tests run.
        Splashscreen.adList.add(ad);
        String server = Splashscreen.imageBaseUrl;
        Splashscreen.imageBaseUrl = "file:" + Environment.getExternalStorageDirectory() + "/";
        try {
            ResultActivity result = Robolectric.buildActivity(ResultActivity.class,
                    new Intent().putExtra("uriPath", fixture("clip.mp4").getPath())).setup().get();
            // Clicking the ad frame must start an intent whose data is the ad's url entry.
            result.interAdFrame.performClick();
            assertEquals(ad.get("url"), shadowOf(result).getNextStartedActivity().getDataString());
        } finally {
            Splashscreen.adList.clear();
            Splashscreen.imageBaseUrl = server;
        }
    }
}
