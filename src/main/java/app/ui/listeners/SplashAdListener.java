/*
 * Logs the error code when an ad fails to load on the splash screen. The click override only calls
 * the base method, so clicks are unchanged.
 */
package app.ui.listeners;

import app.util.Logger;

import com.renmevio.videotrimmer.videoeditor.videocutter.Splashscreen;

public class SplashAdListener extends com.google.android.gms.ads.AdListener {
    public SplashAdListener(Splashscreen splashscreen) {
    }

    public void onAdClicked() {
        super.onAdClicked();
    }

    public void onAdFailedToLoad(int i) {
        Logger.e("ADMOB - native ads failed to load = " + i);
    }
}
