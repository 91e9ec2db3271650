// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt): no ad ever loads and no listener is called.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    public View headlineView;
    public View callToActionView;
    public View iconView;
    public View advertiserView;
    public View imageView;

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Discarded; the SDK keeps it to show the ad's media.
     */
    public void setMediaView(MediaView view) {
    }

    public void setImageView(View view) {
        imageView = view;
    }

    public View getImageView() {
        return imageView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    public View getAdvertiserView() {
        return advertiserView;
    }

    /**
     * Does nothing; the SDK binds the ad here for clicks and impressions.
     */
    public void setNativeAd(UnifiedNativeAd ad) {
    }
}
