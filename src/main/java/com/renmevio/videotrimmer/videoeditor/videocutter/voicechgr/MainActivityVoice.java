/*
 * Records the microphone as 16 kHz 16-bit mono samples on a background thread and plays the take
 * back through a static AudioTrack at the same rate, optionally resampled. The record button
 * toggles. Starting first asks for the microphone permission when needed. Stopping clears the
 * volatile flag and joins the thread, which hands the samples to voice as it ends. The three play
 * buttons resample voice by 1, HIGH or DEEP, so speed and pitch change together. onDestroy stops
 * any recording and releases the track.
 */
package com.renmevio.videotrimmer.videoeditor.videocutter.voicechgr;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.renmevio.videotrimmer.videoeditor.videocutter.R;

import java.util.Arrays;

/**
 * Voice changer: records the voice from the microphone, and plays it back normal, high (faster)
 * or deep (slower), resampled by the effect's factor.
 */
public class MainActivityVoice extends Activity implements View.OnClickListener {
    public static final int SAMPLE_RATE = 16000;
    public static final double HIGH = 1.5;
    public static final double DEEP = 0.75;

    public Button recordButton;
    /**
     * Volatile so the recorder thread sees a stop set by the UI thread.
     */
    public volatile boolean recording;
    public Thread recorder;
    /**
     * Written by the recorder thread just before it ends; the join in stopRecording makes that
     * write visible to play.
     */
    public short[] voice = new short[0];
    public AudioTrack track;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.voice);
        recordButton = (Button) findViewById(R.id.record);
        recordButton.setOnClickListener(this);
        findViewById(R.id.playNormal).setOnClickListener(this);
        findViewById(R.id.playHigh).setOnClickListener(this);
        findViewById(R.id.playDeep).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == recordButton) {
            if (recording) {
                stopRecording();
            } else if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                // Recording then starts from onRequestPermissionsResult once access is granted.
                requestPermissions(new String[] {Manifest.permission.RECORD_AUDIO}, 1);
            } else {
                startRecording();
            }
        } else if (view.getId() == R.id.playNormal) {
            play(1.0);
        } else if (view.getId() == R.id.playHigh) {
            play(HIGH);
        } else {
            play(DEEP);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        // An empty results array counts as refused.
        if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
            startRecording();
        } else {
            Toast.makeText(this, R.string.microphone_refused, Toast.LENGTH_SHORT).show();
        }
    }

    /** Reads 16-bit mono samples from the microphone until Stop. */
    public void startRecording() {
        // getMinBufferSize is in bytes; at 2 bytes per sample, each read asks for bufferSize / 2
        // samples.
        final int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        final AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        recording = true;
        recordButton.setText(R.string.stop);
        record.startRecording();
        recorder = new Thread(new Runnable() {
            @Override
            public void run() {
                // Starts with room for one second of samples. Whenever the next read might not
                // fit, it grows to twice its size plus one buffer, so a read never runs past the
                // array.
                short[] recorded = new short[SAMPLE_RATE];
                int length = 0;
                while (recording) {
                    if (length + bufferSize > recorded.length) {
                        recorded = Arrays.copyOf(recorded, recorded.length * 2 + bufferSize);
                    }
                    // read returns a negative error code on failure; taking the max with 0 keeps
                    // length from going back.
                    length += Math.max(0, record.read(recorded, length, bufferSize / 2));
                }
                record.stop();
                record.release();
                // Trimmed to the samples actually read.
                voice = Arrays.copyOf(recorded, length);
            }
        });
        recorder.start();
    }

    public void stopRecording() {
        recording = false;
        try {
            recorder.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        recordButton.setText(R.string.record);
    }

    /** The recording resampled by the factor: above 1 it is shorter and higher, below 1 longer and deeper. */
    public static short[] changed(short[] samples, double factor) {
        // The output length is the input length divided by the factor, and sample i takes input
        // index i × factor. At 1.5, 16000 samples give 10666, taken from indexes 0, 1, 3, 4, 6…;
        // at 0.75 they give 21333, with some samples repeated. Played at the same rate, fewer
        // samples sound faster and higher. The last index computed stays below the input length.
        short[] out = new short[(int) (samples.length / factor)];
        for (int i = 0; i < out.length; i++) {
            out[i] = samples[(int) (i * factor)];
        }
        return out;
    }

    public void play(double factor) {
        if (voice.length == 0) {
            Toast.makeText(this, R.string.nothing_recorded, Toast.LENGTH_SHORT).show();
            return;
        }
        short[] samples = changed(voice, factor);
        byte[] bytes = new byte[samples.length * 2];
        for (int i = 0; i < samples.length; i++) {
            // Low byte first, then the high byte: little-endian, as ENCODING_PCM_16BIT expects.
            bytes[2 * i] = (byte) samples[i];
            bytes[2 * i + 1] = (byte) (samples[i] >> 8);
        }
        // Any earlier track is released, so only one native track is held at a time.
        if (track != null) {
            track.release();
        }
        // MODE_STATIC with a buffer the size of the whole clip: write loads it all, then play
        // starts.
        track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bytes.length, AudioTrack.MODE_STATIC);
        track.write(bytes, 0, bytes.length);
        track.play();
    }

    @Override
    public void onDestroy() {
        // Stopping joins the recorder, so the AudioRecord is released before the activity goes.
        if (recording) {
            stopRecording();
        }
        if (track != null) {
            track.release();
        }
        super.onDestroy();
    }
}
