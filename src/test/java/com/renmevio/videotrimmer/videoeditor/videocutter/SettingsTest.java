/*
 * Checks the folder settings end to end. A settings screen starts DirectoryChooserActivity for a
 * result, the test drives the chooser and passes its result back, and the chosen folder is saved
 * in Preferencemanager and read by later screens. Video folders are stored with a trailing slash
 * and used by the next trim; audio folders are stored without one under locationAudio and read by
 * the next audio home. About and the mail fallback are covered too.
 */
package com.renmevio.videotrimmer.videoeditor.videocutter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import app.ads.ui.InterstitialAdManager;

import com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses.About;
import com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses.Preferencemanager;
import com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses.Setting;
import com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses.Settingaudio;

import net.rdrei.android.dirchooser.DirectoryChooserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Taps the folder line, enters the named folder in the chooser and chooses it. */
    static void chooseFolder(Setting setting, String folder) {
        setting.storageText.performClick();
        // The chooser is built from the very intent the settings screen started for a result, so
        // it gets whatever options that screen put in it.
        Intent open = shadowOf(setting).getNextStartedActivityForResult().intent;
        DirectoryChooserActivity chooser = Robolectric.buildActivity(DirectoryChooserActivity.class, open).setup().get();
        shadowOf(chooser.list).populateItems();
        shadowOf(chooser.list).performItemClick(chooser.adapter.getPosition(folder));
        chooser.chooseButton.performClick();
        // Passing the chooser's result code and intent to receiveResult delivers them to the
        // settings screen as its activity result.
        shadowOf(setting).receiveResult(open, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    @Test
    public void theChosenVideoFolderIsSavedShownAndUsedByTheNextTrim() throws Exception {
        File clips = new File(Environment.getExternalStorageDirectory(), "Clips");
        clips.mkdir();
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.settingsFrame.performClick();
        Setting setting = Robolectric.buildActivity(Setting.class, shadowOf(home).getNextStartedActivity()).setup().get();
        chooseFolder(setting, "Clips");
        // The saved video location ends in a slash: for the folder Clips under storage root R it
        // is R/Clips/, and the info line shows the same string.
        assertEquals(clips.getPath() + "/", Preferencemanager.getLocation());
        assertEquals(clips.getPath() + "/", setting.infoText.getText().toString());

        TrimmerActivity trimmer = TrimTest.pickFromGallery(TrimTest.fixture("clip.mp4"));
        trimmer.trimmer.saveButton.performClick();
        // The trim started after the choice must write into Clips, as the parent of the saved
        // uriPath shows.
        assertEquals(clips, new File(TrimTest.waitForStart(trimmer).getStringExtra("uriPath")).getParentFile());
    }

    @Test
    public void cancellingTheChooserChangesNothing() {
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        setting.storageText.performClick();
        Intent open = shadowOf(setting).getNextStartedActivityForResult().intent;
        DirectoryChooserActivity chooser = Robolectric.buildActivity(DirectoryChooserActivity.class, open).setup().get();
        // Back in the chooser leaves RESULT_CANCELED, and after that result the location still
        // reads the storage root with its trailing slash.
        chooser.onBackPressed();
        shadowOf(setting).receiveResult(open, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(chooser).getResultCode());
        assertEquals(Environment.getExternalStorageDirectory().getPath() + "/", Preferencemanager.getLocation());
    }

    @Test
    public void theChosenAudioFolderIsUsedByTheNextAudioHome() {
        new File(Environment.getExternalStorageDirectory(), "Tones").mkdir();
        HomeScreenAudio home = Robolectric.buildActivity(HomeScreenAudio.class).setup().get();
        home.settingFrame.performClick();
        Settingaudio audio = Robolectric.buildActivity(Settingaudio.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // chooseFolder takes a Setting, so Settingaudio is passed as one and follows the same
        // chooser flow.
        chooseFolder(audio, "Tones");
        String tones = new File(Environment.getExternalStorageDirectory(), "Tones").getPath();
        // Unlike the video location, the audio one is kept without a trailing slash.
        assertEquals(tones, Preferencemanager.prefs.getString("locationAudio", null));
        // A second HomeScreenAudio, built after the choice, must copy the folder into
        // InterstitialAdManager.audioPath.
        Robolectric.buildActivity(HomeScreenAudio.class).setup();
        assertEquals(tones, InterstitialAdManager.audioPath);
    }

    @Test
    public void aboutShowsTheVersion() {
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        setting.aboutText.performClick();
        About about = Robolectric.buildActivity(About.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
    }

    @Test
    public void mailWithoutAMailAppEndsInAToast() {
        // checkActivities(true) makes Robolectric throw when no activity resolves an intent, which
        // is what leads the mail tap to show the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        setting.emailText.performClick();
        assertEquals(setting.getString(R.string.no_mail_app), ShadowToast.getTextOfLatestToast());
    }
}
