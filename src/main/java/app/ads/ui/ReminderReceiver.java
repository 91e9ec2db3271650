package app.ads.ui;

import a.b.c.a.d_2;
import a.b.d.a.f0;
import a.b.d.a.g0;
import a.b.d.a.h0;
import a.b.d.a.i0;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.RemoteViews;

import com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses.Preferencemanager;
import com.renmevio.videotrimmer.videoeditor.videocutter.R;
import com.renmevio.videotrimmer.videoeditor.videocutter.Splashscreen;

import c.a.a.a.a_2;

import java.util.Calendar;
import java.util.Random;

/**
 * Posts one reminder notification per received alarm, unless the stored day matches today.
 */
public class ReminderReceiver extends BroadcastReceiver {
    public int notificationId = 1;
    @Override
    public void onReceive(Context context, Intent intent) {
        d_2.e(">>>>>>>....alarm received ");
        Calendar calendar = Calendar.getInstance();
        // This is the day of the month (1 to 31). Only it is compared, so a stored 5 matches the
        // 5th of any month.
        int currentDate = calendar.get(Calendar.DATE);
        d_2.e(">>>>>>>alarm....today ddate - = currentdate" + currentDate);
        if (Preferencemanager.getToday() == currentDate) {
            d_2.e(">>>>alarm  noti ny ave...");

        } else {
            d_2.e(">>>>alarm  noti avyu ...");


            String[] strArr = {"Cut the best part of your video song!", "Cut,Trim song and share with your friends!", "Edit your video and Be an Artist!", "Make cutest clip and Share!", "Make your owned Video!", "Be Professional Video Editor Artist!"};
            Random random = new Random();
            // Gives 0 to 5, one index per message. The bound must stay equal to strArr.length (6),
            // or an index goes past the array or messages are never picked.
            int nextInt = random.nextInt(6);
            long currenttime = System.currentTimeMillis();
            NotificationManager notificationManagernew = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent notificationIntent = new Intent(context, Splashscreen.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every reminder,
            // updating it rather than adding a new one. A tap opens Splashscreen with CLEAR_TOP.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Uri alarmSound = RingtoneManager.getDefaultUri(2);
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.appicon);
            BitmapFactory.decodeResource(context.getResources(), R.drawable.notiicon);

            d_2.e(">>>>alarm  noti received 2222222");
            String title = context.getResources().getString(R.string.app_name);
            f0 builder2 = new f0(context);
            builder2.N.icon = R.drawable.appicon;
            builder2.a(icon);
            // title and text are cut to at most 5120 characters
            CharSequence contentTitle = "" + title;
            builder2.d = contentTitle != null && contentTitle.length() > 5120 ? contentTitle.subSequence(0, 5120) : contentTitle;
            StringBuilder sb = a_2.a("");
            sb.append(strArr[nextInt]);
            CharSequence contentText = sb.toString();
            // Same 5120-character cap as the title.
            builder2.e = contentText != null && contentText.length() > 5120 ? contentText.subSequence(0, 5120) : contentText;
            Notification notification = builder2.N;
            notification.sound = alarmSound;
            notification.audioStreamType = -1;
            // Audio attributes exist only from API 21. Older versions rely on the sound and stream
            // type set above.
            if (Build.VERSION.SDK_INT >= 21) {
                builder2.N.audioAttributes = new AudioAttributes.Builder().setContentType(4).setUsage(5).build();
            }
            Notification notification3 = builder2.N;
            notification3.flags |= 16;
            // The time captured before building is shown as the notification time.
            notification3.when = currenttime;
            builder2.f = pendingIntent;
            // The first value is the wait before vibrating, then on and off alternate in
            // milliseconds: wait 500, vibrate 200, pause 500, vibrate 200.
            notification3.vibrate = new long[]{500, 200, 500, 200};
            // From API 21 the small icon becomes notiicon after the large icon is set. Below 21,
            // appicon stays the small icon.
            if (Build.VERSION.SDK_INT >= 21) {
                builder2.a(icon);
                builder2.N.icon = R.drawable.notiicon;


            }

            // The id is read before the increment below, so this post uses the current value.
            int currentId = notificationId;
            h0 compatBuilder = new h0(builder2);
            g0 style = compatBuilder.b.o;
            if (style != null) {
                throw null;
            }
            if (style != null) {
                throw null;
            }
            int sdkInt = Build.VERSION.SDK_INT;
            Notification builtNotification;
            // 0x200 is the group summary flag; group alert behaviour decides which notifications stay silent
            if (sdkInt >= 26) {
                builtNotification = compatBuilder.a_5.build();
            } else if (sdkInt >= 24) {
                builtNotification = compatBuilder.a_5.build();
                if (compatBuilder.g != 0) {
                    // The two flag tests exclude each other, so a(...) runs at most once per
                    // notification.
                    if (builtNotification.getGroup() != null && (builtNotification.flags & 0x200) != 0 && compatBuilder.g == 2) {
                        compatBuilder.a(builtNotification);
                    }
                    if (builtNotification.getGroup() != null && (builtNotification.flags & 0x200) == 0 && compatBuilder.g == 1) {
                        compatBuilder.a(builtNotification);
                    }
                }
            } else if (sdkInt >= 21) {
                // Extras must be set before build(), or the built notification would lack them.
                compatBuilder.a_5.setExtras(compatBuilder.f);
                builtNotification = compatBuilder.a_5.build();
                RemoteViews contentView = compatBuilder.c;
                if (contentView != null) {
                    // Custom views are assigned after build(), so they replace whatever the
                    // builder produced.
                    builtNotification.contentView = contentView;
                }
                RemoteViews bigContentView = compatBuilder.d;
                if (bigContentView != null) {
                    builtNotification.bigContentView = bigContentView;
                }
                RemoteViews headsUpContentView = compatBuilder.h;
                if (headsUpContentView != null) {
                    builtNotification.headsUpContentView = headsUpContentView;
                }
                if (compatBuilder.g != 0) {
                    if (builtNotification.getGroup() != null && (builtNotification.flags & 0x200) != 0 && compatBuilder.g == 2) {
                        compatBuilder.a(builtNotification);
                    }
                    if (builtNotification.getGroup() != null && (builtNotification.flags & 0x200) == 0 && compatBuilder.g == 1) {
                        compatBuilder.a(builtNotification);
                    }
                }
            } else if (sdkInt >= 20) {
                compatBuilder.a_5.setExtras(compatBuilder.f);
                builtNotification = compatBuilder.a_5.build();
                RemoteViews contentView = compatBuilder.c;
                if (contentView != null) {
                    builtNotification.contentView = contentView;
                }
                RemoteViews bigContentView = compatBuilder.d;
                if (bigContentView != null) {
                    builtNotification.bigContentView = bigContentView;
                }
                if (compatBuilder.g != 0) {
                    if (builtNotification.getGroup() != null && (builtNotification.flags & 0x200) != 0 && compatBuilder.g == 2) {
                        compatBuilder.a(builtNotification);
                    }
                    if (builtNotification.getGroup() != null && (builtNotification.flags & 0x200) == 0 && compatBuilder.g == 1) {
                        compatBuilder.a(builtNotification);
                    }
                }
            } else if (sdkInt >= 19) {
                SparseArray<Bundle> actionExtras = i0.a(compatBuilder.e);
                if (actionExtras != null) {
                    // Action extras go into the bundle before setExtras so that they reach the
                    // built notification.
                    compatBuilder.f.putSparseParcelableArray("android.support.actionExtras", actionExtras);
                }
                compatBuilder.a_5.setExtras(compatBuilder.f);
                builtNotification = compatBuilder.a_5.build();
                RemoteViews contentView = compatBuilder.c;
                if (contentView != null) {
                    builtNotification.contentView = contentView;
                }
                RemoteViews bigContentView = compatBuilder.d;
                if (bigContentView != null) {
                    builtNotification.bigContentView = bigContentView;
                }
            } else {
                builtNotification = compatBuilder.a_5.build();
                // merge the builder extras into the notification extras without overwriting existing keys
                Bundle extras = d_2.a(builtNotification);
                Bundle extrasCopy = new Bundle(compatBuilder.f);
                // A key already in the notification's extras keeps that value. Only keys it lacks
                // are copied from the builder. If both hold "x", the notification's "x" stays.
                for (String key : compatBuilder.f.keySet()) {
                    if (extras.containsKey(key)) {
                        extrasCopy.remove(key);
                    }
                }
                extras.putAll(extrasCopy);
                SparseArray<Bundle> actionExtras = i0.a(compatBuilder.e);
                if (actionExtras != null) {
                    d_2.a(builtNotification).putSparseParcelableArray("android.support.actionExtras", actionExtras);
                }
                RemoteViews contentView = compatBuilder.c;
                if (contentView != null) {
                    builtNotification.contentView = contentView;
                }
                RemoteViews bigContentView = compatBuilder.d;
                if (bigContentView != null) {
                    builtNotification.bigContentView = bigContentView;
                }
            }
            // When set, remoteViews is applied last and replaces any contentView assigned in the
            // branches above.
            RemoteViews remoteViews = compatBuilder.b.F;
            if (remoteViews != null) {
                builtNotification.contentView = remoteViews;
            }
            int sdkIntAfterBuild = Build.VERSION.SDK_INT;
            if (style != null) {
                throw null;
            }
            if (sdkIntAfterBuild >= 21 && style != null) {
                g0 currentStyle = compatBuilder.b.o;
                throw null;
            }
            int sdkIntForExtras = Build.VERSION.SDK_INT;
            if (style != null && d_2.a(builtNotification) != null) {
                throw null;
            }
            notificationManagernew.notify(currentId, builtNotification);

            // Raised after each post so the next post on this instance gets a new id instead of
            // replacing this one.
            this.notificationId++;

        }

    }
}
