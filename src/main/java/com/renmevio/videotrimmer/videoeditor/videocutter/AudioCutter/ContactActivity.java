package com.renmevio.videotrimmer.videoeditor.videocutter.AudioCutter;

import android.app.Activity;

// Placeholder: filled by its own issue.
public class ContactActivity extends Activity {
}
