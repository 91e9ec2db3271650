/*
 * Edits one sound given as the intent's data: onCreate binds the views and loads the sound on a
 * worker thread through MediaFormat.open, handing the result back to the main thread through
 * handler. Until then sound is null and every marker and click handler does nothing. Markers hold
 * frame numbers, which millisOf turns into times for labels, playback and the saved duration, and
 * pixelsPerFrame into strip positions. Playing uses a MediaPlayer stopped by a delayed Runnable;
 * saving exports the marked frames and registers the file in the media store.
 */
package com.renmevio.videotrimmer.videoeditor.videocutter.AudioCutter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.ui.InterstitialAdManager;
import app.media.format.MediaFormat;

import com.renmevio.videotrimmer.videoeditor.videocutter.R;

import java.io.File;
import java.util.Locale;

/**
 * Cuts a sound: the start and end markers choose the part, Play plays it, and Save writes it
 * into the audio folder as the chosen kind and adds it to the media store.
 */
public class RingdroidEditActivity extends Activity implements MarkerView.MarkerListener, View.OnClickListener {

    /** The media store flag of each kind in the kind choice, in its order. */
    public static final String[] KIND_FLAGS = {MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_ALARM,
            MediaStore.Audio.Media.IS_NOTIFICATION, MediaStore.Audio.Media.IS_MUSIC};

    /**
     * Used as the player's data source, as the path MediaFormat.open loads, and for the saved
     * file's extension.
     */
    public String path;
    /**
     * When true, save returns the new media store Uri as the result.
     */
    public boolean wasGetContentIntent;
    public MediaFormat sound;
    /**
     * 0 <= startFrame <= endFrame <= the sound's frame count holds throughout, kept by setMarker.
     */
    public int startFrame;
    public int endFrame;
    /**
     * Finger position and marker frame at press time; a drag moves relative to them.
     */
    public float touchStart;
    public int touchStartFrame;
    public FrameLayout strip;
    public MarkerView startMarker;
    public MarkerView endMarker;
    public TextView startText;
    public TextView endText;
    public Button playButton;
    public EditText nameField;
    public Spinner kindChoice;
    public MediaPlayer player;
    /**
     * Created with the activity on the main thread, so its Runnables run where the views may be
     * touched.
     */
    public final Handler handler = new Handler();
    public final Runnable stopPlaying = new Runnable() {
        @Override
        public void run() {
            stopPlayer();
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.editor);
        path = getIntent().getData().toString();
        wasGetContentIntent = getIntent().getBooleanExtra("was_get_content_intent", false);
        strip = (FrameLayout) findViewById(R.id.strip);
        startMarker = (MarkerView) findViewById(R.id.startmarker);
        endMarker = (MarkerView) findViewById(R.id.endmarker);
        startMarker.setListener(this);
        endMarker.setListener(this);
        startText = (TextView) findViewById(R.id.starttext);
        endText = (TextView) findViewById(R.id.endtext);
        playButton = (Button) findViewById(R.id.play);
        playButton.setOnClickListener(this);
        nameField = (EditText) findViewById(R.id.filename);
        kindChoice = (Spinner) findViewById(R.id.ringtone_type);
        findViewById(R.id.save).setOnClickListener(this);

        final ProgressDialog progress = new ProgressDialog(this);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setMessage(getString(R.string.loading_sound));
        progress.setCancelable(false);
        progress.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaFormat opened = null;
                try {
                    opened = MediaFormat.open(path, new MediaFormat.ProgressListener() {
                        @Override
                        public boolean accept(double fraction) {
                            progress.setProgress((int) (fraction * 100));
                            // Called on the worker thread; returning false once the activity is
                            // finishing asks the loader to stop, which Mp3Format honours between
                            // frames.
                            return !isFinishing();
                        }
                    });
                } catch (Exception e) {
                    // Any failure leaves opened null, which the posted Runnable shows as the
                    // failure dialog.
                    e.printStackTrace();
                }
                final MediaFormat loaded = opened;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                        // A sound without frames is rejected too, since millisOf and
                        // pixelsPerFrame divide by the frame count.
                        if (loaded == null || loaded.getFrameCount() == 0) {
                            showFailureAndClose();
                        } else {
                            sound = loaded;
                            nameField.setText(sound.getTitle());
                            startFrame = 0;
                            endFrame = sound.getFrameCount();
                            updateMarkers();
                        }
                    }
                });
            }
        }).start();
    }

    public void showFailureAndClose() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.alert_title_failure)
                .setMessage(R.string.cannot_open_sound)
                .setPositiveButton(R.string.alert_ok_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    public int millisOf(int frame) {
        // Scales by the whole sound's duration in long arithmetic: frame 500 of 1000 in a 60000 ms
        // sound gives 30000 ms, while products such as 50000 * 3600000 would overflow an int.
        return (int) ((long) frame * sound.getDuration() / sound.getFrameCount());
    }

    /** Strip pixels per frame; the strip spans the whole sound. */
    public double pixelsPerFrame() {
        // Before the first layout the strip is 0 wide, so the screen width is used instead; 1080
        // pixels over 2000 frames give 0.54 pixels per frame.
        int width = strip.getWidth() > 0 ? strip.getWidth() : getResources().getDisplayMetrics().widthPixels;
        return (double) width / sound.getFrameCount();
    }

    public void updateMarkers() {
        ((FrameLayout.LayoutParams) startMarker.getLayoutParams()).leftMargin = (int) (startFrame * pixelsPerFrame());
        ((FrameLayout.LayoutParams) endMarker.getLayoutParams()).leftMargin = (int) (endFrame * pixelsPerFrame());
        // Changing the margin fields does not lay the view out again, so a layout is requested.
        strip.requestLayout();
        // Locale.US keeps a dot as the decimal mark, so 30000 ms shows as 30.00.
        startText.setText(String.format(Locale.US, "%.2f", millisOf(startFrame) / 1000.0));
        endText.setText(String.format(Locale.US, "%.2f", millisOf(endFrame) / 1000.0));
    }

    /** Moves a marker to a frame, within the sound and not past the other marker. */
    public void setMarker(MarkerView marker, int frame) {
        if (marker == startMarker) {
            // Clamping keeps the markers ordered: with start 100, dragging the end to 50 leaves
            // endFrame at max(100, 50) = 100.
            startFrame = Math.max(0, Math.min(frame, endFrame));
        } else {
            endFrame = Math.max(startFrame, Math.min(frame, sound.getFrameCount()));
        }
        updateMarkers();
    }

    public int frameOf(MarkerView marker) {
        return marker == startMarker ? startFrame : endFrame;
    }

    @Override
    public void onMarkerPress(MarkerView marker, float x) {
        touchStart = x;
        touchStartFrame = frameOf(marker);
    }

    @Override
    public void onMarkerDrag(MarkerView marker, float x) {
        if (sound != null) {
            // Rounds the finger's pixel movement to frames: 27 pixels at 0.54 pixels per frame
            // move the marker 50 frames from where it was pressed.
            setMarker(marker, touchStartFrame + (int) Math.round((x - touchStart) / pixelsPerFrame()));
        }
    }

    @Override
    public void onMarkerRelease(MarkerView marker) {
    }

    @Override
    public void moveMarkerLeft(MarkerView marker, int steps) {
        if (sound != null) {
            setMarker(marker, frameOf(marker) - steps);
        }
    }

    @Override
    public void moveMarkerRight(MarkerView marker, int steps) {
        if (sound != null) {
            setMarker(marker, frameOf(marker) + steps);
        }
    }

    @Override
    public void onMarkerClick(MarkerView marker) {
        if (sound != null) {
            int from = frameOf(marker);
            // Plays from the clicked marker to the end marker, or to the sound's end when the
            // clicked marker is the end marker or both share a frame.
            play(from, from < endFrame ? endFrame : sound.getFrameCount());
        }
    }

    @Override
    public void onMarkerFocus(MarkerView marker) {
    }

    @Override
    public void onKeyRelease() {
    }

    @Override
    public void onMarkerDraw() {
    }

    /** Plays the sound from one frame to another, or stops the playing. */
    public void play(int from, int to) {
        // Releases any earlier player and drops its pending stop before a new one starts.
        stopPlayer();
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.prepare();
            player.seekTo(millisOf(from));
            player.start();
            // The stop is timed from the part's length in milliseconds, not from the player's
            // reported position.
            handler.postDelayed(stopPlaying, millisOf(to) - millisOf(from));
            playButton.setText(R.string.stop);
        } catch (Exception e) {
            // A failure at any step releases the half-built player and restores the Play label.
            stopPlayer();
            Toast.makeText(this, R.string.cannot_play_sound, Toast.LENGTH_SHORT).show();
        }
    }

    public void stopPlayer() {
        // Removing the pending stop first keeps an old delayed stop from cutting a later playback
        // short.
        handler.removeCallbacks(stopPlaying);
        if (player != null) {
            player.release();
            player = null;
        }
        playButton.setText(R.string.play);
    }

    @Override
    public void onClick(View view) {
        if (sound == null) {
            return;
        }
        if (view == playButton) {
            if (player != null) {
                stopPlayer();
            } else {
                play(startFrame, endFrame);
            }
        } else {
            // Any other clicked view is the save button, the only other view given this listener.
            save();
        }
    }

    /** Writes the part into the audio folder and adds it to the media store as the chosen kind. */
    public void save() {
        String name = nameField.getText().toString();
        // The extension keeps its dot and comes from the source path, so the saved file and its
        // MIME type follow the source format.
        String extension = path.substring(path.lastIndexOf('.'));
        File folder = new File(InterstitialAdManager.audioPath);
        folder.mkdirs();
        File target = new File(folder, name + extension);
        // Avoids overwriting: with name.mp3 taken the part becomes name1.mp3, then name2.mp3 and
        // so on.
        for (int i = 1; target.exists(); i++) {
            target = new File(folder, name + i + extension);
        }
        try {
            sound.export(target, startFrame, endFrame);
        } catch (RuntimeException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, target.getPath());
        values.put(MediaStore.MediaColumns.TITLE, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, extension.equals(".wav") ? "audio/wav"
                : extension.equals(".mp3") ? "audio/mpeg" : "audio/mp4");
        values.put(MediaStore.Audio.Media.DURATION, millisOf(endFrame) - millisOf(startFrame));
        values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.artist_name));
        // Exactly one kind flag is true, the one at the spinner's position, so the spinner's
        // entries must follow KIND_FLAGS' order.
        for (int i = 0; i < KIND_FLAGS.length; i++) {
            values.put(KIND_FLAGS[i], kindChoice.getSelectedItemPosition() == i);
        }
        Uri uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        Toast.makeText(this, getString(R.string.sound_saved, target.getName()), Toast.LENGTH_SHORT).show();
        if (wasGetContentIntent) {
            setResult(RESULT_OK, new Intent().setData(uri));
        }
        finish();
    }

    @Override
    public void onDestroy() {
        // Releases the player and its pending stop so playback does not outlive the screen.
        stopPlayer();
        super.onDestroy();
    }
}
