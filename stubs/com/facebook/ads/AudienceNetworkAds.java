// Stand-in for the Facebook Audience Network SDK (ads are not rebuilt): no ad ever loads and no listener is called.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing; the SDK's initialize starts Audience Network.
     */
    public static void initialize(Context context) {
    }
}
