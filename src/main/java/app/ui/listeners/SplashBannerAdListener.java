/*
 * Logs the error code when an ad fails to load on the splash screen; every other event keeps the
 * default AdListener behavior.
 */
package app.ui.listeners;

import app.util.Logger;

import com.renmevio.videotrimmer.videoeditor.videocutter.Splashscreen;

public class SplashBannerAdListener extends com.google.android.gms.ads.AdListener {
    public SplashBannerAdListener(Splashscreen splashscreen) {
    }

    public void onAdFailedToLoad(int i) {
        Logger.e("ADMOB -unified- native ads failed to load = " + i);
    }
}
