// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt): no ad ever loads and no listener is called.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's onAdImpression and onAdLeftApplication callbacks.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
