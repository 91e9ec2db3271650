// Stand-in for the crash reporter's start call (a service, not rebuilt): it reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {
    /**
     * The SDK's with starts the kits and returns a Fabric.
     */
    public static void with(Context context, Crashlytics kit) {
    }
}
