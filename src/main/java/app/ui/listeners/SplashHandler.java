package app.ui.listeners;

import android.os.Handler;
import android.os.Message;

import a.b.c.a.d_2;

import com.renmevio.videotrimmer.videoeditor.videocutter.Splashscreen;

// Handler callback: msg.what == 111 finishes the splash screen.
public class SplashHandler implements Handler.Callback {
    public final Splashscreen splashscreen;

    public SplashHandler(Splashscreen splashscreen) {
        this.splashscreen = splashscreen;
    }

    /**
     * Any other message code is ignored. Returning false means the Handler's own handleMessage
     * still runs afterwards.
     */
    public boolean handleMessage(Message msg) {
        if (msg.what == 111) {
            d_2.e("CLOSE....get inihaldler");
            splashscreen.finish();
        }
        return false;
    }
}
