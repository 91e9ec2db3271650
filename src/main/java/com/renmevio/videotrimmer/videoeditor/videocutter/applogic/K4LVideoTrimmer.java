package com.renmevio.videotrimmer.videoeditor.videocutter.applogic;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.renmevio.videotrimmer.videoeditor.videocutter.trimmer.listeners.TrimVideoListener;
import com.renmevio.videotrimmer.videoeditor.videocutter.trimmer.listeners.VideoListener;

// Placeholder: filled by issue 3.
public class K4LVideoTrimmer extends FrameLayout {
    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxDuration(int seconds) {
    }

    public void setOnTrimVideoListener(TrimVideoListener listener) {
    }

    public void setOnK4LVideoListener(VideoListener listener) {
    }

    public void setDestinationPath(String path) {
    }

    public void setVideoURI(Uri uri) {
    }

    public void setVideoInformationVisibility(boolean visible) {
    }

    public void destroy() {
    }
}
