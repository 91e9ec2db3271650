/*
 * Callbacks K4LVideoTrimmer makes on the UI thread about one cut: started, saved Uri, cancelled or
 * failed.
 */
package com.renmevio.videotrimmer.videoeditor.videocutter.trimmer.listeners;

import android.net.Uri;

/**
 * What K4LVideoTrimmer tells its screen about a cut.
 */
public interface TrimVideoListener {
    void onTrimStarted();

    void getResult(Uri uri);

    void cancelAction();

    void onError(String message);
}
