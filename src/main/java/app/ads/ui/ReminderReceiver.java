/*
 * Turns an alarm broadcast into a reminder notification, unless the stored day already matches the
 * current one. It reads today's day of the month from Calendar and compares it with
 * Preferencemanager.getToday(). When they differ, it picks a random promotional message and builds
 * a notification that opens the splash screen when tapped. That notification is posted under this
 * receiver's running id.
 */
package app.ads.ui;

import app.util.Logger;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses.Preferencemanager;
import com.renmevio.videotrimmer.videoeditor.videocutter.R;
import com.renmevio.videotrimmer.videoeditor.videocutter.Splashscreen;

import java.util.Calendar;
import java.util.Random;

public class ReminderReceiver extends BroadcastReceiver {
    public int notificationId = 1;
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.e(">>>>>>>....alarm received ");
        Calendar calendar = Calendar.getInstance();
        // Calendar.DATE is the day of the month, 1 to 31, so month and year take no part; a stored
        // 5 matches the 5th of any month.
        int currentDate = calendar.get(Calendar.DATE);
        Logger.e(">>>>>>>alarm....today ddate - = currentdate" + currentDate);
        if (Preferencemanager.getToday() == currentDate) {
            Logger.e(">>>>alarm  noti ny ave...");

        } else {
            Logger.e(">>>>alarm  noti avyu ...");


            String[] messages = {"Cut the best part of your video song!", "Cut,Trim song and share with your friends!", "Edit your video and Be an Artist!", "Make cutest clip and Share!", "Make your owned Video!", "Be Professional Video Editor Artist!"};
            Random random = new Random();
            // nextInt(messages.length) returns 0 to 5, one index per message, so any of the six
            // texts can be chosen.
            int messageIndex = random.nextInt(messages.length);
            long currenttime = System.currentTimeMillis();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent notificationIntent = new Intent(context, Splashscreen.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT makes every reminder share one pending
            // intent, whose contents are refreshed on each build.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.appicon);

            Logger.e(">>>>alarm  noti received 2222222");
            String title = context.getResources().getString(R.string.app_name);
            // The vibration pattern alternates off and on: wait 500 ms, vibrate 200 ms, wait 500
            // ms, vibrate 200 ms.
            Notification.Builder builder = new Notification.Builder(context)
                    .setSmallIcon(R.drawable.appicon)
                    .setLargeIcon(icon)
                    .setContentTitle(title)
                    .setContentText(messages[messageIndex])
                    .setSound(alarmSound)
                    .setAutoCancel(true)
                    .setWhen(currenttime)
                    .setContentIntent(pendingIntent)
                    .setVibrate(new long[]{500, 200, 500, 200});
            // On API 21 and above, the small icon is swapped for notiicon, and the large icon is
            // set again with the same bitmap.
            if (Build.VERSION.SDK_INT >= 21) {
                builder.setLargeIcon(icon);
                builder.setSmallIcon(R.drawable.notiicon);
            }
            notificationManager.notify(notificationId, builder.build());

            // Incremented after posting, so the next notify from this same instance uses a new id
            // instead of replacing the previous notification.
            this.notificationId++;

        }

    }
}
