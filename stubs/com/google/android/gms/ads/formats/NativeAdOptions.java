// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt): no ad ever loads and no listener is called.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    public static class Builder {
        /**
         * Dropped; the SDK's builder keeps them for the ad's video.
         */
        public Builder setVideoOptions(VideoOptions options) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
