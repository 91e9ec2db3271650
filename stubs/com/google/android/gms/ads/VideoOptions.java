// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt): no ad ever loads and no listener is called.
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        /**
         * Ignored; the SDK records whether ad video starts muted.
         */
        public Builder setStartMuted(boolean muted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
