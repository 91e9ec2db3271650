// Stand-in for the Facebook Audience Network SDK (ads are not rebuilt): no ad ever loads and no listener is called.
package com.facebook.ads;

/**
 * In the SDK, the first four callbacks come from an AdListener that this interface extends.
 */
public interface NativeAdListener {
    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError error);

    void onMediaDownloaded(Ad ad);
}
