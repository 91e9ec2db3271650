package com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Environment;

import c.c.a.a_2;

import com.facebook.ads.AudienceNetworkAds;

import d.a.a.a.f_2;

/**
 * Holds the shared preferences in static fields. The static accessors fail until onCreate has run.
 */
public class Preferencemanager extends Application {

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;

    public static void saveToday(int save) {
        // commit writes synchronously on the calling thread.
        prefsEditor.putInt("today", save).commit();
    }

    public static String getLocation() {
        // The default is the external storage root with a trailing slash, the same form Setting
        // saves.
        return prefs.getString("location",
                Environment.getExternalStorageDirectory().getPath()+"/");
    }

    public static int getToday() {
        return prefs.getInt("today", 0);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        a_2 config = new a_2();
        f_2.a(this, config);
        AudienceNetworkAds.initialize(this);

        prefs = getSharedPreferences("songcutter", MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }
}
