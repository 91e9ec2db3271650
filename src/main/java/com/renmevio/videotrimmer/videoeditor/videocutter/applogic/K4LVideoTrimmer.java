/*
 * A trimming view: a VideoView plays the clip while two SeekBars, both counting milliseconds of
 * the video, mark where the cut starts and ends, and a text line shows both times. Call
 * setMaxDuration and the listeners before setVideoURI. setVideoURI opens the file with
 * MediaFormat, sets the bars' range and first selection, and fires VideoListener. Moving one bar
 * moves the other so the start stays at or before the end and the gap stays within the maximum.
 * Save turns both times into frame indexes, exports on a background thread and reports to
 * TrimVideoListener on the UI thread.
 */
package com.renmevio.videotrimmer.videoeditor.videocutter.applogic;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import app.media.format.MediaFormat;

import com.renmevio.videotrimmer.videoeditor.videocutter.R;
import com.renmevio.videotrimmer.videoeditor.videocutter.trimmer.listeners.TrimVideoListener;
import com.renmevio.videotrimmer.videoeditor.videocutter.trimmer.listeners.VideoListener;

import java.io.File;
import java.util.Locale;

/**
 * Plays a video and lets the user choose a part of it, at most the maximum duration long, with a
 * start and an end bar. Save cuts that part into a new MP4 file in the destination folder.
 */
public class K4LVideoTrimmer extends FrameLayout implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public VideoView videoView;
    public TextView infoText;
    public TextView timesText;
    public SeekBar startBar;
    public SeekBar endBar;
    public View cancelButton;
    public View saveButton;
    /**
     * Stays zero until setMaxDuration is called. With zero, a new video starts with an empty
     * selection, and any bar move pulls the other bar onto it.
     */
    public int maxDurationMs;
    public String destinationPath;
    public MediaFormat video;
    /**
     * Message that save hands to onError when no video could be opened.
     */
    public String loadError;
    public TrimVideoListener trimListener;
    public VideoListener videoListener;

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_trimmer, this, true);
        videoView = (VideoView) findViewById(R.id.videoLoader);
        infoText = (TextView) findViewById(R.id.videoInfo);
        timesText = (TextView) findViewById(R.id.trimTimes);
        startBar = (SeekBar) findViewById(R.id.startBar);
        endBar = (SeekBar) findViewById(R.id.endBar);
        cancelButton = findViewById(R.id.btCancel);
        saveButton = findViewById(R.id.btSave);
        startBar.setOnSeekBarChangeListener(this);
        endBar.setOnSeekBarChangeListener(this);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        infoText.setVisibility(GONE);
    }

    public void setMaxDuration(int seconds) {
        // The bars count milliseconds, so 30 seconds becomes 30000.
        maxDurationMs = seconds * 1000;
    }

    public void setOnTrimVideoListener(TrimVideoListener listener) {
        trimListener = listener;
    }

    public void setOnK4LVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public void setDestinationPath(String path) {
        destinationPath = path;
    }

    /**
     * Plays the video and reads its size, duration and frames; the part starts as the first
     * maximum duration of it.
     */
    public void setVideoURI(Uri uri) {
        videoView.setVideoURI(uri);
        try {
            // A null result means no handler took the file; an exception brings its own message.
            // Either way the message is kept for save.
            video = MediaFormat.open(uri.getPath(), null);
            if (video == null) {
                loadError = "Not a supported video: " + uri.getLastPathSegment();
            }
        } catch (Exception e) {
            loadError = e.getMessage();
        }
        // Without a video both bars get range 0, so the selection stays empty.
        int duration = video == null ? 0 : video.getDuration();
        startBar.setMax(duration);
        endBar.setMax(duration);
        startBar.setProgress(0);
        // The first selection is the opening part: a 45000 ms video with a 30 s maximum selects 0
        // to 30000.
        endBar.setProgress(Math.min(duration, maxDurationMs));
        if (video != null) {
            infoText.setText(String.format(Locale.US, "%d x %d, %s", video.getWidth(), video.getHeight(), format(duration)));
            if (videoListener != null) {
                videoListener.onVideoPrepared();
            }
        }
        showTimes();
    }

    public void setVideoInformationVisibility(boolean visible) {
        infoText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void destroy() {
        videoView.stopPlayback();
    }

    public static String format(int ms) {
        // Minutes, seconds and tenths from milliseconds: 83450 ms gives "01:23.4". Minutes don't
        // wrap into hours, so 75 minutes shows as 75.
        return String.format(Locale.US, "%02d:%02d.%d", ms / 60000, ms / 1000 % 60, ms / 100 % 10);
    }

    public void showTimes() {
        timesText.setText(format(startBar.getProgress()) + " - " + format(endBar.getProgress()));
    }

    /** Keeps the start before the end and the part no longer than the maximum duration. */
    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // setProgress on the other bar calls this method again for that bar, with fromUser false.
        // By then the pair already obeys both rules, so the nested call only refreshes the times.
        if (bar == startBar) {
            if (endBar.getProgress() < progress) {
                endBar.setProgress(progress);
            } else if (endBar.getProgress() - progress > maxDurationMs) {
                // Example with a 10000 ms maximum: moving start to 5000 while end is at 20000
                // pulls end to 15000. SeekBar clamps any value past its max near the end of the
                // video.
                endBar.setProgress(progress + maxDurationMs);
            }
            // Only the start bar seeks the player, so the preview shows where the cut begins.
            videoView.seekTo(progress);
        } else {
            if (startBar.getProgress() > progress) {
                startBar.setProgress(progress);
            } else if (progress - startBar.getProgress() > maxDurationMs) {
                startBar.setProgress(progress - maxDurationMs);
            }
        }
        showTimes();
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onClick(View view) {
        if (view == cancelButton) {
            // trimListener must be set before the buttons are used.
            trimListener.cancelAction();
        } else if (view == saveButton) {
            save();
        }
    }

    /** Cuts the chosen part off the UI thread; the result or the error comes back on it. */
    public void save() {
        if (video == null) {
            trimListener.onError(loadError);
            return;
        }
        trimListener.onTrimStarted();
        long frames = video.getFrameCount();
        // Milliseconds become frame indexes by proportion: with 1800 frames over 60000 ms, 10000
        // ms becomes frame 300. Because frames is a long, the product is computed in long and
        // can't overflow int.
        final int begin = (int) (startBar.getProgress() * frames / video.getDuration());
        final int end = (int) (endBar.getProgress() * frames / video.getDuration());
        File folder = new File(destinationPath);
        // An existing folder is left as it is.
        folder.mkdirs();
        // The millisecond timestamp in the name gives each save its own file.
        final File target = new File(folder, "trim_" + System.currentTimeMillis() + ".mp4");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    video.export(target, begin, end);
                    // post queues the Runnable on the view's UI thread, where the listener may
                    // touch views.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            trimListener.getResult(Uri.fromFile(target));
                        }
                    });
                } catch (final RuntimeException e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            trimListener.onError(e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }
}
