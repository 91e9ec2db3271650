package app.ui.listeners;

import c.a.a.a.a_2;

import com.renmevio.videotrimmer.videoeditor.videocutter.Splashscreen;

/**
 * Logs load failures with their error code; the splash argument is not kept.
 */
public class SplashBannerAdListener extends com.google.android.gms.ads.AdListener {
    public SplashBannerAdListener(Splashscreen splashscreen) {
    }

    public void onAdFailedToLoad(int i) {
        a_2.a("ADMOB -unified- native ads failed to load = ", i);
    }
}
