/*
 * Keeps one interstitial ad in static state, loads it with the ad unit id from resources, and
 * shows it on request. loadAd builds a new ad and registers a listener that calls loadAd again
 * whenever the ad is closed or fails to load, so after the first call a fresh ad keeps being
 * requested. showAd reads the same static field, so it does nothing until loadAd has run and the
 * ad has finished loading.
 */
package app.ads.ui;

import android.content.Context;

import com.renmevio.videotrimmer.videoeditor.videocutter.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

import app.util.Logger;

public class InterstitialAdManager {
    public static InterstitialAdManager instance = null;
    public static InterstitialAd interstitialAd = null;
    public static int requestCount = 0;
    public static int loadCount = 0;
    public static int screenHeight = 0;
    public static String storagePath = "/storage/emulated/0/";
    public static String audioPath = "/sdcard/media/audio";

    public InterstitialAdManager() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }



    public static void loadAd(final Context context) {
        // Each call replaces the shared ad reference, so the ad that was shown or that failed is
        // dropped in favour of a new one.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.inter_ad));
        AdRequest adRequest = new AdRequest.Builder().
                addTestDevice(context.getResources().getString(R.string.inter_ad)).
                        build();
        // Load ads into Interstitial Ads
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Reloading on close means the next showAd call can find a ready ad without the
                // caller loading one again.
                loadAd(context);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Logger.e("onAdFailedToLoad - " + i);
                loadAd(context);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }
        });
    }

    public static void showAd() {
        Random random = new Random();
        // nextInt(4) yields 0 to 3 and a value of 1 returns early, so about one call in four shows
        // nothing; for example, temp 2 shows the ad if it is loaded, while temp 1 skips it.
        int temp = random.nextInt(4);
        Logger.e("r numbver - " + temp);

        if (temp == 1) {
            return;
        }
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
