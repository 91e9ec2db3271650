package app.ui.listeners;

import c.a.a.a.a_2;

import com.renmevio.videotrimmer.videoeditor.videocutter.MyWork;

/**
 * Logs native ad load failures; the click override only calls the base class.
 */
public class MyWorkNativeAdListener extends com.google.android.gms.ads.AdListener {
    public MyWorkNativeAdListener(MyWork myWork) {
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        a_2.a("ADMOB - native ads failed to load = ", i);
    }
}
