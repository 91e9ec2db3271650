/*
 * Logs unified native ad load failures for the About page, tagging the message as unified and
 * appending the integer error code.
 */
package app.ads.ui;

import com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses.About;
import com.google.android.gms.ads.AdListener;

import app.util.Logger;

public class AboutUnifiedAdFailureListener extends AdListener {

    public AboutUnifiedAdFailureListener(About aboutPage) {
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Logger.e("ADMOB -unified- native ads failed to load = " + i);
    }
}
