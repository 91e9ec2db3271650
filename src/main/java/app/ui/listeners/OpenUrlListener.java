package app.ui.listeners;

import android.view.View;

import com.renmevio.videotrimmer.videoeditor.videocutter.ResultActivity;
import com.renmevio.videotrimmer.videoeditor.videocutter.Splashscreen;

// Opens the "url" of the ad entry at the given position and hides the ad frame.
public class OpenUrlListener implements View.OnClickListener {
    public final ResultActivity activity;
    public final int position;

    public OpenUrlListener(ResultActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public void onClick(View view) {
        // Joining with "" turns a missing "url" into the text "null" instead of throwing. The
        // position must be within Splashscreen.adList.
        ResultActivity.openUrlOn(this.activity, "" + Splashscreen.adList.get(this.position).get("url"));
        // interAdFrame is hidden only after the open call returns.
        activity.interAdFrame.setVisibility(View.GONE);
    }
}
