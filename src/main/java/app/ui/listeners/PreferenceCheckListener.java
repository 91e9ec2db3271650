/*
 * Checkbox listener for TrimmerActivity that writes the new state as the boolean "check" through
 * the static Preferencemanager.prefsEditor. That editor must already be set up before the first
 * change, or the write fails.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import app.util.Logger;

import com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses.Preferencemanager;
import com.renmevio.videotrimmer.videoeditor.videocutter.TrimmerActivity;

// Stores the checkbox state under the "check" preference.
public class PreferenceCheckListener implements CompoundButton.OnCheckedChangeListener {

    public PreferenceCheckListener(TrimmerActivity trimmerActivity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            Logger.e(".>>>>>>>   checked che");
            // commit() saves synchronously on the calling thread.
            Preferencemanager.prefsEditor.putBoolean("check", true).commit();
        }
        // The two checks cover both states, so exactly one write happens per change.
        if (!isChecked) {
            Logger.e(".>>>>>>>   checked nathi");
            Preferencemanager.prefsEditor.putBoolean("check", false).commit();
        }
    }
}
