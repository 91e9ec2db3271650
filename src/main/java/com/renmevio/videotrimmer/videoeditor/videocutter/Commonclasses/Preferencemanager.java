/*
 * Starts crash reporting, the Audience Network SDK and a default ImageLoader when the process
 * starts, then opens the private shared preferences file that the static accessors read and write.
 */
package com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Environment;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.AudienceNetworkAds;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import io.fabric.sdk.android.Fabric;

public class Preferencemanager extends Application {

    /**
     * Assigned in onCreate; the static methods must not be called before then.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;

    public static void saveToday(int save) {
        // commit writes synchronously.
        prefsEditor.putInt("today", save).commit();
    }

    public static String getLocation() {
        // Without a saved location this defaults to the external storage root path with a trailing
        // slash.
        return prefs.getString("location",
                Environment.getExternalStorageDirectory().getPath()+"/");
    }

    public static int getToday() {
        return prefs.getInt("today", 0);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics());
        AudienceNetworkAds.initialize(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        prefs = getSharedPreferences("songcutter", MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }
}
