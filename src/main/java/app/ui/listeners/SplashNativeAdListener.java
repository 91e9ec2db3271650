/*
 * Handles Facebook native ad events for Splashscreen. When the loaded ad is not the screen's
 * current fbNativeAd, the hybrid ad frame is adjusted and an AdMob native ad is requested as a
 * fallback. An error does the same and then logs the message.
 */
package app.ui.listeners;

import android.util.Log;

import com.renmevio.videotrimmer.videoeditor.videocutter.Splashscreen;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

public class SplashNativeAdListener implements NativeAdListener {
    public final Splashscreen splashscreen;

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    public SplashNativeAdListener(Splashscreen splashscreen) {
        this.splashscreen = splashscreen;
    }

    public void onAdLoaded(Ad ad) {
        NativeAd nativeAd = splashscreen.fbNativeAd;
        // This is true when fbNativeAd is null or holds a different ad object than the one that
        // just loaded.
        if (nativeAd == null || nativeAd != ad) {
            Splashscreen.adjustHybridAdFrameOn(splashscreen);
            Splashscreen.loadAdmobNativeAdOn(splashscreen);
        }
        // populateFacebookAd runs after the check in both cases, with whatever fbNativeAd holds at
        // that moment.
        Splashscreen screen = splashscreen;
        screen.populateFacebookAd(screen.fbNativeAd);
    }

    /**
     * The fallback requests the AdMob ad before logging, so the error message is logged only after
     * that request has been started.
     */
    public void onError(Ad ad, AdError adError) {
        Splashscreen.adjustHybridAdFrameOn(splashscreen);
        Splashscreen.loadAdmobNativeAdOn(splashscreen);
        Log.e("----fb---", "Native ad failed to load: " + adError.getErrorMessage());
    }

    public void onMediaDownloaded(Ad ad) {
        Log.e("----fb---", "Native ad finished downloading all assets.");
    }
}
