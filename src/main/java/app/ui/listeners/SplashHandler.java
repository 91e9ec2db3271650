/*
 * Handler callback for Splashscreen that closes the screen on one message code and leaves every
 * other message untouched.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Message;

import app.util.Logger;

import com.renmevio.videotrimmer.videoeditor.videocutter.Splashscreen;

// Handler callback: msg.what == 111 finishes the splash screen.
public class SplashHandler implements Handler.Callback {
    public final Splashscreen splashscreen;

    public SplashHandler(Splashscreen splashscreen) {
        this.splashscreen = splashscreen;
    }

    public boolean handleMessage(Message msg) {
        if (msg.what == 111) {
            Logger.e("CLOSE....get inihaldler");
            splashscreen.finish();
        }
        // Returning false lets the Handler's own handleMessage run too, including after the
        // finish.
        return false;
    }
}
