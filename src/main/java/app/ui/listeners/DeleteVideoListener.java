/*
 * Confirm handler for ResultActivity. It deletes the file at the stored path and, on success,
 * passes it to ResultActivity.scanFileOn and shows a success toast. A failed delete shows an error
 * toast instead.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.renmevio.videotrimmer.videoeditor.videocutter.ResultActivity;

import java.io.File;

// Deletes the video file, reports the result and closes the activity.
public class DeleteVideoListener implements DialogInterface.OnClickListener {

    public final String path;
    public final ResultActivity activity;

    public DeleteVideoListener(ResultActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    public void onClick(DialogInterface dialog, int id) {
        File demo = new File(this.path);
        // If no file exists at the path, no toast is shown, and the activity still closes.
        if (demo.exists()) {
            if (demo.delete()) {
                ResultActivity.scanFileOn(activity, demo);
                Toast.makeText(activity.getApplicationContext(), "Video has been deleted successfully", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity.getApplicationContext(), "Problem occure in deleting Video", Toast.LENGTH_LONG).show();
            }
        }
        // This runs whatever the outcome, so confirming always closes the result screen.
        activity.finish();
    }
}
