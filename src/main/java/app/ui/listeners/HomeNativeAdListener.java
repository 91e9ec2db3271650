/*
 * Handles Facebook native ad events for HomeScreen. A load whose ad is the screen's current
 * facebookAd is shown through populateFacebookAd. Any other loaded ad, or any error, resizes the
 * hybrid ad area and starts an AdMob native ad load as a fallback.
 */
package app.ui.listeners;

import android.util.Log;

import com.renmevio.videotrimmer.videoeditor.videocutter.HomeScreen;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

public class HomeNativeAdListener implements NativeAdListener {
    public final HomeScreen screen;

    public HomeNativeAdListener(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAd facebookAd = screen.facebookAd;
        // The identity check means an ad object that the screen no longer holds in facebookAd is
        // never populated.
        if (facebookAd == null || facebookAd != ad) {
            screen.applyHybridAdSize();
            screen.loadAdmobNativeAd();
        } else {
            screen.populateFacebookAd(screen.facebookAd);
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // The error path resizes through the static resizeHybridAds, while the load path calls
        // applyHybridAdSize; both run before the fallback request.
        HomeScreen.resizeHybridAds(screen);
        screen.loadAdmobNativeAd();
        Log.e(screen.logTag, "Native ad failed to load: " + error.getErrorMessage());
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Logged at error level even though it reports a normal completion.
        Log.e(screen.logTag, "Native ad finished downloading all assets.");
    }
}
