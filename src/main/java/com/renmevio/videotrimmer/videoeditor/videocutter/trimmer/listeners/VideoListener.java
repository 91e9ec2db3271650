/*
 * K4LVideoTrimmer calls onVideoPrepared after setVideoURI has opened the video.
 */
package com.renmevio.videotrimmer.videoeditor.videocutter.trimmer.listeners;

/**
 * Told when the trimmed video is being prepared.
 */
public interface VideoListener {
    void onVideoPrepared();
}
