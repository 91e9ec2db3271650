/*
 * Runs the trim screen: onCreate reads the video path from the launching intent and configures the
 * K4LVideoTrimmer view, registering this activity for its trim and video callbacks. The shared
 * progress dialog is shown when trimming starts and cancelled on result, error or cancel. A
 * successful trim opens ResultActivity with the saved file's path and closes this screen. Back
 * presses ask for confirmation. A how-to dialog appears on entry while the stored "check"
 * preference is false or absent.
 */
package com.renmevio.videotrimmer.videoeditor.videocutter;

import app.util.Logger;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.ui.InterstitialAdManager;
import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.PreferenceCheckListener;
import com.renmevio.videotrimmer.videoeditor.videocutter.trimmer.listeners.VideoListener;
import com.renmevio.videotrimmer.videoeditor.videocutter.trimmer.listeners.TrimVideoListener;

import com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses.Preferencemanager;
import com.renmevio.videotrimmer.videoeditor.videocutter.applogic.K4LVideoTrimmer;

public class TrimmerActivity extends Activity implements TrimVideoListener, VideoListener {

    public K4LVideoTrimmer trimmer;
    public ProgressDialog progressDialog;

    @Override
    public void onTrimStarted() {
        // The callback may arrive off the main thread, so showing the dialog is posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shown here and left up until getResult or onError cancels it.
                progressDialog.show();
            }
        });

    }

    @Override
    public void getResult(final Uri uri) {
        progressDialog.cancel();
        // Sets the shared counter to 1 before the result screen opens.
        InterstitialAdManager.requestCount = 1;
        Logger.e(">>>>>video saved at path = " + uri.getPath());
        Intent resultpg = new Intent(this, ResultActivity.class);
        // Only the path part of the URI is passed on, under the key "uriPath".
        resultpg.putExtra("uriPath", uri.getPath());
        startActivity(resultpg);

        // Finishing here removes the trimmer from the back stack, so back from the result screen
        // does not return to it.
        finish();

    }


    @Override
    public void cancelAction() {
        progressDialog.cancel();
        // The trimmer is released before the activity finishes.
        trimmer.destroy();
        finish();
    }

    @Override
    public void onError(final String message) {
        progressDialog.cancel();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The toast is posted to the UI thread, since the error callback may come from
                // another thread.
                Toast.makeText(TrimmerActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onVideoPrepared() {
    }

    /**
     * Replaces the default back behaviour: only the Yes button closes the screen, and it closes it
     * without saving.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // A cancelable dialog can also be dismissed by back or an outside tap, which keeps the
        // user on the screen.
        builder.setCancelable(true);
        builder.setMessage("Discard Changes?");
        builder.setPositiveButton(R.string.alert_yes_button, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                finish();
            }
        }).setNegativeButton(R.string.alert_no_button, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {


        // Window features must be requested before any content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Full screen, and the next flag keeps the screen on for the whole trim.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_trimmer);


        Intent extraIntent = getIntent();
        // Stays empty when the activity has no intent.
        String path = "";

        if (extraIntent != null) {
            path = extraIntent.getStringExtra("EXTRA_VIDEO_PATH");
        }

        //setting progressbar
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss the dialog while a trim is running.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.trimming_progress));

        trimmer = ((K4LVideoTrimmer) findViewById(R.id.timeLine));
        // findViewById returns null if the layout has no view with this id, and then all trimmer
        // setup is skipped.
        if (trimmer != null) {

            //setting the maximum duration of video
            trimmer.setMaxDuration(10);

            trimmer.setOnTrimVideoListener(this);
            trimmer.setOnK4LVideoListener(this);


            Logger.e(">>>DIRECTORY ::..vidtrim set location = " + InterstitialAdManager.storagePath);
            // Output files go to the storage path held in InterstitialAdManager.
            trimmer.setDestinationPath(InterstitialAdManager.storagePath);
            trimmer.setVideoURI(Uri.parse(path));
            trimmer.setVideoInformationVisibility(true);
        }
        //preference check whether dialog has to be shown for the first time
        if (!Preferencemanager.prefs.getBoolean("check", false)) {
            final Dialog dialog = new Dialog(TrimmerActivity.this, R.style.Theme_Dialog);
            dialog.setContentView(R.layout.dialog);
            dialog.setTitle("How to Use-Guide");
            TextView text = (TextView) dialog.findViewById(R.id.text);
            CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.check);
            Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
            dialogButton.setOnClickListener(new DialogDismissListener(TrimmerActivity.this,dialog));
            // The checkbox listener gets the activity context, and the OK button dismisses the
            // dialog.
            checkBox.setOnCheckedChangeListener(new PreferenceCheckListener(TrimmerActivity.this));
            dialog.show();
        }

    }


}
