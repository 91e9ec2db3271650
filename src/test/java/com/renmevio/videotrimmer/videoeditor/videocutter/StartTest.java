/*
 * Covers the start-up flow: the splash screen's open counting, notification clearing, daily
 * reminder alarm, permission request and home buttons. It also covers the reminder alarm's
 * broadcast, the exit screen, the audio home tiles, and the open counts that show the rate dialog.
 * The MyPreferences shared preferences and Preferencemanager's saved day carry state between a
 * launch and the later checks. The helpers read the shadow notification and alarm managers.
 */
package com.renmevio.videotrimmer.videoeditor.videocutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;


import com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses.AdScreen;
import com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses.Preferencemanager;
import com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses.Settingaudio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    static ShadowAlarmManager.ScheduledAlarm reminderAlarm() {
        // Takes the first scheduled alarm; with none scheduled, get(0) throws and the test fails
        // there.
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().get(0);
    }

    @Test
    public void splashCountsStartsSetsTheReminderAndOpensBothHomes() {
        // A notification posted before launch must be gone afterwards, so launching the splash
        // clears existing notifications.
        notifications().notify(7, new Notification());
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
        // Two launches must leave the open counter at 2, counting up from the default 0.
        Robolectric.buildActivity(Splashscreen.class).setup();
        assertEquals(2, app().getSharedPreferences("MyPreferences", 0).getLong("num_of_times_app_opened", 0));
        assertEquals(0, shadowOf(notifications()).size());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(reminderAlarm().triggerAtTime);
        // The alarm's first trigger time, read in the default time zone, falls at hour 21, and the
        // alarm repeats daily.
        assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(AlarmManager.INTERVAL_DAY, reminderAlarm().interval);
        // Launching also stores today's day of the month, which the reminder test below relies on.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), Preferencemanager.getToday());
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE",
                shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);

        splash.findViewById(R.id.start).performClick();
        assertEquals(HomeScreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        splash.findViewById(R.id.starttwo).performClick();
        assertEquals(HomeScreenAudio.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        splash.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.sure_exit), shadowOf(exit).getMessage().toString());
        // The negative button closes the dialog and leaves the splash running.
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void reminderPostsOneNotificationUnlessTheAppWasOpenedToday() throws Exception {
        Robolectric.buildActivity(Splashscreen.class).setup();
        // Sending the alarm's PendingIntent right after a launch posts nothing, because the saved
        // day is today.
        reminderAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications()).size());

        // d % 28 + 1 never equals d for a day d from 1 to 31: 5 gives 6, 28 gives 1 and 31 gives
        // 4. The saved day therefore differs from today, and the reminder must post.
        Preferencemanager.saveToday(Preferencemanager.getToday() % 28 + 1);
        reminderAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(notifications()).size());
        Notification posted = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals(app().getString(R.string.app_name), posted.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(posted.extras.getCharSequence(Notification.EXTRA_TEXT).length() > 0);
        // The notification's tap intent is read from its PendingIntent and must open Splashscreen.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(Splashscreen.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void exitScreenClosesTheSplashOnYesOrASecondBackWithinTwoSeconds() {
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
        AdScreen exit = Robolectric.buildActivity(AdScreen.class, new Intent(app(), AdScreen.class)).setup().get();
        exit.onBackPressed();
        // 2100 ms is past the two-second window, so the next back press counts as a first press
        // again and the splash keeps running; the third press falls within the window and finishes
        // the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        exit.onBackPressed();
        assertFalse(splash.isFinishing());
        exit.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());

        Splashscreen second = Robolectric.buildActivity(Splashscreen.class).setup().get();
        AdScreen no = Robolectric.buildActivity(AdScreen.class).setup().get();
        // No finishes the exit screen but not the splash; Yes finishes both once the looper has
        // run.
        no.noButton.performClick();
        assertTrue(no.isFinishing());
        assertFalse(second.isFinishing());
        AdScreen yes = Robolectric.buildActivity(AdScreen.class).setup().get();
        yes.yesButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(yes.isFinishing());
        assertTrue(second.isFinishing());
    }

    @Test
    public void audioHomeTilesOpenTheirScreensAndSetTheReminder() {
        HomeScreenAudio home = Robolectric.buildActivity(HomeScreenAudio.class).setup().get();
        assertNotNull(reminderAlarm());
        home.cameraFrame.performClick();
        assertEquals(Mycollection.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.rateUsFrame.performClick();
        // The rate-us tile on the audio home also opens Mycollection, and Go pro starts no
        // activity at all.
        assertEquals(Mycollection.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.settingFrame.performClick();
        assertEquals(Settingaudio.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.shareFrame.performClick();
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app().getPackageName()));
        home.goProFrame.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** The rate dialog shows on the open counts 3, 5 and 7 on the video home, 2, 4, 6 and 8 on the audio home. */
    @Test
    public void rateDialogShowsOnItsOpenCounts() {
        // Every launch in the loop sees a connected Wi-Fi network.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        StringBuilder video = new StringBuilder();
        StringBuilder audio = new StringBuilder();
        for (long count = 1; count <= 10; count++) {
            // The counter is rewritten before each pair of launches, so whatever a launch does to
            // it never carries into the next count.
            app().getSharedPreferences("MyPreferences", 0).edit().putLong("num_of_times_app_opened", count).commit();
            // Resetting ShadowDialog clears the latest-dialog record, so a non-null dialog
            // afterwards comes from this launch alone; each count that showed one is appended with
            // a trailing space.
            ShadowDialog.reset();
            Robolectric.buildActivity(HomeScreen.class).setup();
            video.append(ShadowDialog.getLatestDialog() != null ? count + " " : "");
            ShadowDialog.reset();
            Robolectric.buildActivity(HomeScreenAudio.class).setup();
            audio.append(ShadowDialog.getLatestDialog() != null ? count + " " : "");
        }
        assertEquals("3 5 7 ", video.toString());
        assertEquals("2 4 6 8 ", audio.toString());
    }
}
