// Stand-in for the support library's obfuscated NotificationCompat helper: the extras of each action, by index.
package a.b.d.a;

import android.app.Notification;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.List;

public class i0 {
    public static SparseArray<Bundle> a(List<Notification.Action> actions) {
        SparseArray<Bundle> extras = null;
        for (int i = 0; i < actions.size(); i++) {
            Bundle bundle = actions.get(i).getExtras();
            if (bundle != null && !bundle.isEmpty()) {
                if (extras == null) {
                    extras = new SparseArray<>();
                }
                extras.put(i, bundle);
            }
        }
        return extras;
    }
}
