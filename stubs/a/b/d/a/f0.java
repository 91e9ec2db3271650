// Stand-in for the support library's obfuscated NotificationCompat.Builder: holds what the notification shows.
package a.b.d.a;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

public class f0 {
    public final Context context;
    public final Notification N = new Notification();
    public CharSequence d;
    public CharSequence e;
    public PendingIntent f;
    public Bitmap largeIcon;
    public g0 o;
    public RemoteViews F;

    public f0(Context context) {
        this.context = context;
        N.when = System.currentTimeMillis();
        N.audioStreamType = -1;
    }

    public f0 a(Bitmap icon) {
        largeIcon = icon;
        return this;
    }
}
