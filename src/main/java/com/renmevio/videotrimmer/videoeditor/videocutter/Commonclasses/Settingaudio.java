/*
 * Lets the user pick the folder for audio output. On create it shows the current
 * InterstitialAdManager.audioPath. When the folder chooser returns a selection, it stores the path
 * under the "locationAudio" preference and in audioPath, shows it and pops a toast. The layout,
 * infoText and the chooser launch come from Setting.
 */
package com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import app.ads.ui.InterstitialAdManager;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import net.rdrei.android.dirchooser.DirectoryChooserActivity;

/**
 * Setting for the audio folder: preference "locationAudio" and InterstitialAdManager.audioPath.
 */
public class Settingaudio extends Setting {

    /**
     * Static bridge so callers outside the class can reach populateNativeAd, which Settingaudio
     * inherits from Setting.
     */
    public static void bindNativeAd(Settingaudio settingaudio, UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
        settingaudio.populateNativeAd(unifiedNativeAd, adView);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        infoText.setText(InterstitialAdManager.audioPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is Setting's folder chooser.
        if (requestCode == 1 && resultCode == DirectoryChooserActivity.RESULT_CODE_DIR_SELECTED) {
            String saveToLocation = data.getStringExtra("selected_dir");
            // The preference and the static field are set to the same value, so stored and
            // in-memory paths stay equal.
            Preferencemanager.prefsEditor.putString("locationAudio", saveToLocation).commit();
            InterstitialAdManager.audioPath = saveToLocation;
            infoText.setText(saveToLocation);
            Toast.makeText(getApplicationContext(), "done", Toast.LENGTH_LONG).show();
        }
    }
}
