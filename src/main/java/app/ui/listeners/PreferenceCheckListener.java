package app.ui.listeners;

import android.widget.CompoundButton;

import a.b.c.a.d_2;

import com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses.Preferencemanager;
import com.renmevio.videotrimmer.videoeditor.videocutter.TrimmerActivity;

// Stores the checkbox state under the "check" preference.
public class PreferenceCheckListener implements CompoundButton.OnCheckedChangeListener {

    public PreferenceCheckListener(TrimmerActivity trimmerActivity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // commit() writes synchronously, so the value is stored before this returns.
        // Preferencemanager.prefsEditor must be set before any check change.
        if (z) {
            d_2.e(".>>>>>>>   checked che");
            Preferencemanager.prefsEditor.putBoolean("check", true).commit();
        }
        if (!z) {
            d_2.e(".>>>>>>>   checked nathi");
            Preferencemanager.prefsEditor.putBoolean("check", false).commit();
        }
    }
}
