/*
 * Logs unified native ad load failures for the Setting page, marking them as unified and appending
 * the integer error code.
 */
package app.ads.ui;

import com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses.Setting;
import com.google.android.gms.ads.AdListener;

import app.util.Logger;

public class SettingUnifiedAdFailureListener extends AdListener {

    public SettingUnifiedAdFailureListener(Setting setting) {
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Logger.e("ADMOB -unified- native ads failed to load = " + i);
    }
}
