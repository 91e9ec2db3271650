/*
 * Checks the voice changer under Robolectric. The changer is reached through the splash screen's
 * Voice Changer button and records from a shadowed microphone fed with a generated tone. The
 * recording is then replayed normal, high and deep while a shadowed AudioTrack counts the samples
 * written. A second test covers playing with nothing recorded and a refused microphone permission.
 */
package com.renmevio.videotrimmer.videoeditor.videocutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.renmevio.videotrimmer.videoeditor.videocutter.voicechgr.MainActivityVoice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VoiceTest {
    /**
     * Number of 16-bit samples the fake microphone supplies before it runs dry.
     */
    static final int RECORDED = 8000;

    /** Opens the voice changer with the splash screen's voice-changer button. */
    static MainActivityVoice open() {
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
        // The splash buttons are found as siblings of R.id.start and matched by label;
        // MainActivityVoice is then built from the intent that the click started.
        ViewGroup buttons = (ViewGroup) splash.findViewById(R.id.start).getParent();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View child = buttons.getChildAt(i);
            if (child instanceof Button && ((Button) child).getText().toString().equals("Voice Changer")) {
                child.performClick();
            }
        }
        return Robolectric.buildActivity(MainActivityVoice.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    @Test
    public void playsTheRecordingChanged() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        int[] fed = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // Gives at most what is left of the 8000 samples and returns 0 once all are used
                // up; the samples trace a sine of amplitude 1000 that repeats about every 31
                // samples (2π × 5); fed is an array so the anonymous class can change it.
                int count = Math.min(size, RECORDED - fed[0]);
                for (int i = 0; i < count; i++) {
                    data[offset + i] = (short) (1000 * Math.sin(fed[0]++ / 5.0));
                }
                return count;
            }
        });
        MainActivityVoice voice = open();
        voice.recordButton.performClick();
        // Recording runs off the main thread, so the test sleeps until every sample has been read
        // before pressing record again to stop.
        while (fed[0] < RECORDED) {
            Thread.sleep(10);
        }
        voice.recordButton.performClick();

        int[] played = {0};
        // Playback arrives as bytes, two per 16-bit sample; the counter is zeroed before each
        // play, and each play must be fully written by the time its click returns.
        ShadowAudioTrack.addAudioDataListener((track, bytes, format) -> played[0] += bytes.length / 2);
        voice.findViewById(R.id.playNormal).performClick();
        assertEquals(RECORDED, played[0]);
        played[0] = 0;
        voice.findViewById(R.id.playHigh).performClick();
        // High plays 8000 / 1.5 ≈ 5333 samples, checked within ±1; deep must stretch past 8000.
        assertEquals(RECORDED / 1.5, played[0], 1);
        played[0] = 0;
        voice.findViewById(R.id.playDeep).performClick();
        assertTrue(played[0] > RECORDED);
    }

    @Test
    public void saysSoWithNothingRecordedOrTheMicrophoneRefused() {
        MainActivityVoice voice = open();
        voice.findViewById(R.id.playHigh).performClick();
        assertEquals("Nothing recorded yet", ShadowToast.getTextOfLatestToast());
        voice.recordButton.performClick();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(voice).getLastRequestedPermission().requestedPermissions[0]);
        // Replays a denial for request code 1, which must match the code the activity used; a
        // toast must follow and the button must keep its Record label.
        voice.onRequestPermissionsResult(1, new String[] {Manifest.permission.RECORD_AUDIO},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Recording needs the microphone", ShadowToast.getTextOfLatestToast());
        assertEquals("Record", voice.recordButton.getText().toString());
    }
}
