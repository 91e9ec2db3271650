package com.renmevio.videotrimmer.videoeditor.videocutter.voicechgr;

import android.app.Activity;

// Placeholder: filled by its own issue.
public class MainActivityVoice extends Activity {
}
