// Stand-in for the support library's obfuscated NotificationCompat builder wrapper: a framework Notification.Builder
// filled from f0.
package a.b.d.a;

import android.app.Notification;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.List;

public class h0 {
    public final f0 b;
    public final Notification.Builder a_5;
    public final Bundle f = new Bundle();
    public final List<Notification.Action> e = new ArrayList<>();
    public RemoteViews c;
    public RemoteViews d;
    public RemoteViews h;
    public int g;

    public h0(f0 b) {
        this.b = b;
        Notification n = b.N;
        a_5 = new Notification.Builder(b.context)
                .setWhen(n.when)
                .setSmallIcon(n.icon)
                .setLargeIcon(b.largeIcon)
                .setContentTitle(b.d)
                .setContentText(b.e)
                .setContentIntent(b.f)
                .setSound(n.sound, n.audioAttributes)
                .setVibrate(n.vibrate)
                .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
    }

    /** Silences a notification that its group alert behaviour keeps quiet. */
    public void a(Notification notification) {
        notification.sound = null;
        notification.vibrate = null;
        notification.defaults &= ~(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
    }
}
