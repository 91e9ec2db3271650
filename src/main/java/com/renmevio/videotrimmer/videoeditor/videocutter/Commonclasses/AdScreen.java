/*
 * Shows a full-screen, untitled confirmation screen from the adscreen layout with yes and no
 * choices. Choosing yes, or pressing back twice within two seconds, posts message code 111 to the
 * static Splashscreen.handler when it is set and then closes the screen. With no handler, yes does
 * nothing, while the double back press still closes the screen. Choosing no only closes it, and
 * the back-press logic keeps one flag, exitPending, which a delayed task clears.
 */
package com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses;

import app.base.debug.log.Logger;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.renmevio.videotrimmer.videoeditor.videocutter.R;
import com.renmevio.videotrimmer.videoeditor.videocutter.Splashscreen;

public class AdScreen extends Activity implements View.OnClickListener {

    public TextView yesButton;
    public TextView noButton;

    /**
     * Set by the first back press and cleared 2000 ms later; a second press while it is true takes
     * the exit path.
     */
    public boolean exitPending = false;

    @Override
    public void onBackPressed() {
        if (exitPending) {

            // The message is sent only when Splashscreen.handler exists; without it the screen
            // still closes through super.onBackPressed below.
            if (Splashscreen.handler != null) {
                Message msg = new Message();
                msg.what = 111;
                Splashscreen.handler.sendMessage(msg);
                finish();
            }

            super.onBackPressed();
        } else {
            exitPending = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // A new Handler on the main thread resets the flag after 2000 ms, so two presses
            // further apart than that each just show the toast again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        }
    }

    @Override
    public void onClick(View view) {

        Logger.e ("CLOSE....onclick");
        if (view == yesButton) {
            Logger.e ("CLOSE....yes");
            // On yes with a null handler nothing happens and the screen stays open.
            if (Splashscreen.handler != null) {
                Message msg = new Message();
                msg.what = 111;
                Splashscreen.handler.sendMessage(msg);
                finish();
            }

        }
        if (view == noButton) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // requestWindowFeature has to run before setContentView installs the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.adscreen);

        yesButton = (TextView) findViewById(R.id.yes);
        noButton = (TextView) findViewById(R.id.no);

        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);


        CardView cardView;
        cardView = (CardView) findViewById(R.id.card_view_ads_item_trending);
    }


}
