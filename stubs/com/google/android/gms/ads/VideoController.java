// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt): no ad ever loads and no listener is called.
package com.google.android.gms.ads;

public class VideoController {
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    /**
     * Fixed false and 0; the SDK reports the ad's video and its ratio.
     */
    public boolean hasVideoContent() {
        return false;
    }

    public float getAspectRatio() {
        return 0;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
