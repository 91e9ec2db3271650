package com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import app.ads.ui.InterstitialAdManager;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Setting for the audio folder: preference "locationAudio" and InterstitialAdManager.audioPath.
 */
public class Settingaudio extends Setting {

    public static void bindNativeAd(Settingaudio c, UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
        c.populateNativeAd(unifiedNativeAd, adView);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        infoText.setText(InterstitialAdManager.audioPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is Setting's folder chooser, and result code 1 a chosen folder.
        if (requestCode == 1 && resultCode == 1) {
            String saveToLocation = data.getStringExtra("selected_dir");
            Preferencemanager.prefsEditor.putString("locationAudio", saveToLocation).commit();
            InterstitialAdManager.audioPath = saveToLocation;
            infoText.setText(saveToLocation);
            Toast.makeText(getApplicationContext(), "done", Toast.LENGTH_LONG).show();
        }
    }
}
