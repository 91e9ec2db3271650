package app.ui.listeners;

import android.view.View;

import com.renmevio.videotrimmer.videoeditor.videocutter.ResultActivity;
import com.renmevio.videotrimmer.videoeditor.videocutter.Splashscreen;

// Opens the "url" of the ad entry at the given position and hides the ad frame.
public class OpenUrlListener implements View.OnClickListener {
    public final ResultActivity activity;
    public final int position;

    public OpenUrlListener(ResultActivity activity, int i) {
        this.activity = activity;
        this.position = i;
    }

    public void onClick(View view) {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        // Appending to "" turns a missing "url" into the text "null" instead of throwing. The
        // position must be within Splashscreen.adList.
        sb.append(Splashscreen.adList.get(this.position).get("url"));
        ResultActivity.openUrlOn(this.activity, sb.toString());
        // interAdFrame is hidden only after the open call returns.
        activity.interAdFrame.setVisibility(View.GONE);
    }
}
