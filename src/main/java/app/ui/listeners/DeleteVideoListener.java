package app.ui.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.renmevio.videotrimmer.videoeditor.videocutter.ResultActivity;

import java.io.File;

// Deletes the video file, reports the result and closes the activity.
public class DeleteVideoListener implements DialogInterface.OnClickListener {

    public final String path;
    public final ResultActivity activity;

    public DeleteVideoListener(ResultActivity activity, String str) {
        this.activity = activity;
        this.path = str;
    }

    public void onClick(DialogInterface dialog, int id) {
        File demo = new File(this.path);
        // A missing file gets no toast, but the activity still finishes.
        if (demo.exists()) {
            if (demo.delete()) {
                ResultActivity.scanFileOn(activity, demo);
                // Toast duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(activity.getApplicationContext(), "Video has been deleted successfully", 1).show();
            } else {
                Toast.makeText(activity.getApplicationContext(), "Problem occure in deleting Video", 1).show();
            }
        }
        // Runs on every path, including when deletion fails.
        activity.finish();
    }
}
