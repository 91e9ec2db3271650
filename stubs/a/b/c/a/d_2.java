// Stand-in for the support library's obfuscated notification helper: e logs, a reads a notification's extras.
package a.b.c.a;

import android.app.Notification;
import android.os.Bundle;
import android.util.Log;

public class d_2 {
    public static void e(String message) {
        Log.e("app", message);
    }

    public static Bundle a(Notification notification) {
        return notification.extras;
    }
}
