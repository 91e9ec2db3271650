/*
 * Builds the audio home screen: it sizes each menu tile, icon and label in proportion to the
 * screen width, using a 720-pixel-wide design base through scaleToWidth. It sends tile taps to
 * other screens or to a share sheet. onCreate also reads and writes the "MyPreferences" store and
 * schedules a daily 21:00 reminder broadcast. When the device is online and the user has not
 * rated, it may show a rating dialog. It then requests a native ad, which populateAdView fills
 * once loaded, and ends by asking InterstitialAdManager to show its ad.
 */
package com.renmevio.videotrimmer.videoeditor.videocutter;

import common.logging.Logger;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import app.ads.ui.Dimensions;
import app.ads.ui.InterstitialAdManager;
import app.ads.ui.ReminderReceiver;
import app.ui.listeners.AudioBannerAdListener;
import app.ui.listeners.AudioNativeAdListener;
import app.ui.listeners.AudioUnifiedAdListener;

import com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses.FlatButton;
import com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses.Preferencemanager;
import com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses.Settingaudio;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Calendar;
import java.util.List;

public class HomeScreenAudio extends Activity implements View.OnClickListener {
    public FrameLayout shareFrame;
    public FrameLayout moreAppFrame;
    public FrameLayout settingFrame;
    public FrameLayout rateUsFrame;
    public FrameLayout cameraFrame;
    public FrameLayout goProFrame;

    // Makes sure the shared screen size holder exists before it is read below.
    {
        if (Dimensions.shared == null) {
            Dimensions.shared = new Dimensions();
        }
    }

    /**
     * Instance initializers run in textual order, so this field is read only after the block above
     * has created the shared holder. onCreate then writes the current display size into that
     * shared object.
     */
    public Dimensions screenSize = Dimensions.shared;
    /**
     * Both are copied from the display metrics at the start of onCreate, before any sizing step.
     * Until then they are 0, so scaleToWidth would return 0 for every input.
     */
    public int screenWidth, screenHeight;
    /**
     * Read from preferences in onCreate and used only to decide whether the rating prompt appears.
     */
    public long appOpenCount = 0;
    public boolean isConnected;
    public InterstitialAdManager helper = InterstitialAdManager.getInstance();

    /**
     * Set in onCreate before the native ad request is sent. populateAdView derives the media
     * height from it, so it must hold the real height before an ad is bound.
     */
    public int displayHeight = 0;

    public FrameLayout hybridAdFrame;
    public FrameLayout interAdFrame;
    public SharedPreferences preferences;
    /**
     * One editor is shared by onCreate and the rating listener in createRatingDialog. Each of them
     * commits right after writing.
     */
    public SharedPreferences.Editor preferencesEditor;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen_audio);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // heightPixels and widthPixels are in physical pixels, so every size derived from them
        // below is in pixels too.
        screenSize.height = dm.heightPixels;
        screenSize.width = dm.widthPixels;
        screenWidth = screenSize.width;
        screenHeight = screenSize.height;

        shareFrame = (FrameLayout) findViewById(R.id.frmShareWithFriends);
        shareFrame.setOnClickListener(this);
        moreAppFrame = (FrameLayout) findViewById(R.id.frmmoreapp);
        moreAppFrame.setOnClickListener(this);
        settingFrame = (FrameLayout) findViewById(R.id.frmsetting);
        settingFrame.setOnClickListener(this);
        cameraFrame = (FrameLayout) findViewById(R.id.frmOpenCamera);
        cameraFrame.setOnClickListener(this);
        goProFrame = (FrameLayout) findViewById(R.id.frmgopro);
        goProFrame.setOnClickListener(this);
        rateUsFrame = (FrameLayout) findViewById(R.id.frmRateUs);
        rateUsFrame.setOnClickListener(this);


        {

            // Worked example on a 1080-pixel-wide screen: scaleToWidth(520) = 1080*520/720 = 780,
            // and the height is 780*100/400 = 195. The tile keeps a 4:1 ratio whatever the screen
            // width.
            int width = scaleToWidth(520);
            int height = width * 100 / 400;
            LinearLayout.LayoutParams frmParams = (LinearLayout.LayoutParams) cameraFrame.getLayoutParams();
            frmParams.width = width;
            frmParams.height = height;
        }
        {
            int size = scaleToWidth(60);
            View ivImage = findViewById(R.id.ivCamera);

            FrameLayout.LayoutParams ivParams = (FrameLayout.LayoutParams) ivImage.getLayoutParams();
            ivParams.height = size;
            ivParams.width = size;
            // Each icon's left margin is half its size. At 1080 wide the icon is 90 pixels and the
            // margin is 45.
            ivParams.leftMargin = size * 30 / 60;
            TextView tvAddRing = (TextView) findViewById(R.id.tvCamera);
            // The text size is given in raw pixels (COMPLEX_UNIT_PX), so it scales with the screen
            // exactly like the layout sizes do, not with the user's font setting.
            tvAddRing.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToWidth(50));
            FrameLayout.LayoutParams tvAddRingParams = (FrameLayout.LayoutParams) tvAddRing.getLayoutParams();
            tvAddRingParams.leftMargin = screenWidth * 100 / 720;
        }
        {

            int width = scaleToWidth(520);
            // Same 780-pixel width on a 1080-wide screen, but with a 5.2:1 ratio, so the height is
            // 780*100/520 = 150.
            int height = width * 100 / 520;
            LinearLayout.LayoutParams frmParams = (LinearLayout.LayoutParams) rateUsFrame.getLayoutParams();
            frmParams.width = width;
            frmParams.height = height;
            frmParams.topMargin = screenHeight * 20 / 1280;
        }
        {
            int size = scaleToWidth(60);
            View ivImage = findViewById(R.id.ivRateUs);

            FrameLayout.LayoutParams ivParams = (FrameLayout.LayoutParams) ivImage.getLayoutParams();
            ivParams.height = size;
            ivParams.width = size;
            ivParams.leftMargin = size * 30 / 60;

        }
        {
            TextView tvAddRing = (TextView) findViewById(R.id.tvRateUs);
            tvAddRing.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToWidth(50));
            FrameLayout.LayoutParams tvAddRingParams = (FrameLayout.LayoutParams) tvAddRing.getLayoutParams();
            tvAddRingParams.leftMargin = screenWidth * 120 / 720;
        }
        {
            View vSeperator = findViewById(R.id.vSeperator);
            LinearLayout.LayoutParams vParams = (LinearLayout.LayoutParams) vSeperator.getLayoutParams();
            // Integer division truncates. A 1080-wide screen gives 1080*4/1280 = 4320/1280 = 3
            // pixels, and a very narrow screen (under 320 wide) gives a 0-height separator. The
            // vertical margins use the height with a 1280-pixel base.
            vParams.height = screenWidth * 4 / 1280;
            vParams.bottomMargin = screenHeight * 20 / 1280;
            vParams.topMargin = screenHeight * 40 / 1280;
            vParams.leftMargin = screenWidth * 100 / 720;
            vParams.rightMargin = screenWidth * 100 / 720;
        }
        {

            int width = scaleToWidth(520);
            int height = width * 80 / 520;
            LinearLayout.LayoutParams frmParams = (LinearLayout.LayoutParams) shareFrame.getLayoutParams();
            // The width is cut to 60% after the height is taken from the full width. At 1080 wide
            // this gives 468 by 120, so this tile is wider than tall by about 3.9:1.
            frmParams.width = (int) (width * 0.60);
            frmParams.height = height;
            frmParams.topMargin = screenHeight * 12 / 1280;
        }
        {
            int size = scaleToWidth(60);
            View ivImage = findViewById(R.id.ivShare);

            FrameLayout.LayoutParams ivParams = (FrameLayout.LayoutParams) ivImage.getLayoutParams();
            ivParams.height = size;
            ivParams.width = size;
            ivParams.leftMargin = size * 30 / 60;

        }
        {
            TextView tvAddRing = (TextView) findViewById(R.id.tvShare);
            tvAddRing.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToWidth(35));
            FrameLayout.LayoutParams tvAddRingParams = (FrameLayout.LayoutParams) tvAddRing.getLayoutParams();
            tvAddRingParams.leftMargin = screenWidth * 120 / 720;
        }
        {

            // A 400-unit base: at 1080 wide this is 600 by 600*80/400 = 120 pixels.
            int width = scaleToWidth(400);
            int height = width * 80 / 400;
            LinearLayout.LayoutParams frmParams = (LinearLayout.LayoutParams) moreAppFrame.getLayoutParams();
            frmParams.width = width;
            frmParams.height = height;
            frmParams.topMargin = screenHeight * 12 / 1280;
        }
        {
            int size = scaleToWidth(60);
            View ivImage = findViewById(R.id.ivmoreapp);

            FrameLayout.LayoutParams ivParams = (FrameLayout.LayoutParams) ivImage.getLayoutParams();
            ivParams.height = size;
            ivParams.width = size;
            ivParams.leftMargin = size * 30 / 60;

        }
        {
            TextView tvAddRing = (TextView) findViewById(R.id.tvmoreapp);
            tvAddRing.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToWidth(35));
            FrameLayout.LayoutParams tvAddRingParams = (FrameLayout.LayoutParams) tvAddRing.getLayoutParams();
            tvAddRingParams.leftMargin = screenWidth * 120 / 720;
        }
        {

            int width = scaleToWidth(520);
            int height = width * 80 / 520;
            LinearLayout.LayoutParams frmParams = (LinearLayout.LayoutParams) settingFrame.getLayoutParams();
            // Same 60% rule as the share tile: at 1080 wide this gives 468 by 120 pixels.
            frmParams.width = (int) (width * 0.60);
            frmParams.height = height;
            frmParams.topMargin = screenHeight * 12 / 1280;
        }
        {
            int size = scaleToWidth(60);
            View ivImage = findViewById(R.id.ivsetting);

            FrameLayout.LayoutParams ivParams = (FrameLayout.LayoutParams) ivImage.getLayoutParams();
            ivParams.height = size;
            ivParams.width = size;
            ivParams.leftMargin = size * 30 / 60;

        }
        {
            TextView tvAddRing = (TextView) findViewById(R.id.tvsetting);
            tvAddRing.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToWidth(35));
            FrameLayout.LayoutParams tvAddRingParams = (FrameLayout.LayoutParams) tvAddRing.getLayoutParams();
            tvAddRingParams.leftMargin = screenWidth * 120 / 720;
        }
        {

            int width = scaleToWidth(520);
            // The width comes from 520 units but the height divides by 400. At 1080 wide this
            // gives 780 by 156.
            int height = width * 80 / 400;
            LinearLayout.LayoutParams frmParams = (LinearLayout.LayoutParams) goProFrame.getLayoutParams();
            frmParams.width = width;
            frmParams.height = height;
        }
        // The stored audio folder is used when present, otherwise the fixed default. It is copied
        // into a static field so that other code can read it without the preferences.
        String DIRECTORY = Preferencemanager.prefs.
                getString("locationAudio", "/sdcard/media/audio");
        InterstitialAdManager.audioPath = DIRECTORY;

        Logger.log("DIRECTORY = HomeScreenAudio =" + DIRECTORY);


        // This preferences file is separate from the one behind Preferencemanager. It holds the
        // open counter and the is_rated flag.
        preferences = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        preferencesEditor = preferences.edit();


        // The counter is read with a default of 0 and written back with the same value. Only the
        // rating check below uses it.
        appOpenCount = preferences.getLong("num_of_times_app_opened", 0);
        boolean isRated = preferences.getBoolean("is_rated", false);
        preferencesEditor.putLong("num_of_times_app_opened", appOpenCount);
        //Commit change.
        preferencesEditor.commit();

        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();

        // A null active network (airplane mode, no connection) counts as offline, the same as a
        // network that exists but is not connected.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            isConnected = true;
        } else {
            isConnected = false;
        }

        // Calendar.DATE is the day of the month. So the saved value only changes when the day
        // number differs: for example the 5th of one month and the 5th of the next compare equal.
        int today = Calendar.getInstance().get(Calendar.DATE);
        Logger.log(">>>>>....today =" + today);
        if (Preferencemanager.getToday() != today) {
            Preferencemanager.saveToday(today);
            Logger.log(">>>>>....get date of saved in shared preferences ="+Preferencemanager.getToday());

        }
        Logger.log(">>>>>....alarm set");
        Calendar calendar = Calendar.getInstance();
        // The trigger is 21:00:00 today, or tomorrow once that time has already passed.
        calendar.set(Calendar.HOUR_OF_DAY, 21);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        if (calendar.before(Calendar.getInstance()))
            calendar.add(Calendar.DATE, 1);
        // Every launch builds the same broadcast with request code 0 and FLAG_UPDATE_CURRENT.
        // AlarmManager treats an equal PendingIntent as the same alarm, so relaunching replaces
        // the daily alarm rather than adding another. RTC_WAKEUP fires even while the device
        // sleeps.
        Intent intent1 = new Intent(HomeScreenAudio.this, ReminderReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(HomeScreenAudio.this, 0, intent1,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

        LinearLayout my = (LinearLayout) findViewById(R.id.myadframe);
        /***************** button *************/
        Button btn2 = null;
        // Only btn2 is kept outside the try, because the pulse animation below is started on it.
        try {
            Button btn1 = (Button) findViewById(R.id.button1);

            //second button
            btn2 = (Button) findViewById(R.id.button2);

            ImageButton btn3 = (ImageButton) findViewById(R.id.button3);

        } catch (Exception a) {
            a.printStackTrace();
        }
        boolean appInstalledOrNot = false;
        PackageManager manager = getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent. The flag
            // therefore becomes true only when that other app is installed, and then the ad row
            // "my" is hidden.
            manager.getPackageInfo(
                    "universaldream.filterart.instastudio.photoeditorpro", PackageManager.GET_ACTIVITIES);
            appInstalledOrNot = true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (appInstalledOrNot) {
            my.setVisibility(View.GONE);
        }
        ScaleAnimation btnAnim = null;
        try {

            // create animation
            btnAnim = new ScaleAnimation(
                    0.95f, 1.10f,//Start and end values for the X axis scaling
                    0.95f, 1.10f,//Start and end values for the Y axis scaling
                    Animation.RELATIVE_TO_SELF, 0.5f,//Pivot point of X scaling
                    Animation.RELATIVE_TO_SELF, 0.5f);//Pivot point of Y scaling

            // A 500 ms scale from 0.95 to 1.10, played back in reverse and repeated without end,
            // gives a pulse that grows and shrinks once every second. FillAfter keeps the last
            // frame if it ever stops.
            btnAnim.setDuration(500);
            btnAnim.setFillAfter(true);
            btnAnim.setRepeatMode(Animation.REVERSE);
            btnAnim.setRepeatCount(Animation.INFINITE);

        } catch (Exception b) {
            b.printStackTrace();
        }
        try {

            // If the button lookup failed, btn2 is still null and this call throws. The catch logs
            // the exception and the rest of onCreate continues.
            btn2.startAnimation(btnAnim);
        } catch (Exception e) {

            e.printStackTrace();
        }

        Logger.log(">>>numOfTimesAppOpened="+appOpenCount);

        if (isConnected && !isRated) {
            // The rating prompt appears only when online and not yet rated, and only on open
            // counts 2, 4, 6 and 8.
            if (appOpenCount >= 2 && appOpenCount <= 9) {
                // A failure while building or showing the dialog is caught, so the ad setup below
                // still runs.
                try {
                    if (appOpenCount % 2 == 0)
                        createRatingDialog().show();
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }

        /*
         * native ad configuration
         * */

        interAdFrame = (FrameLayout) findViewById(R.id.interAdFrame);
        ImageView Interimage = (ImageView) findViewById(R.id.Interimage);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        displayMetrics.widthPixels = displayMetrics.widthPixels;
        displayHeight = displayMetrics.heightPixels;

        hybridAdFrame = findViewById(R.id.hybridads);
        ((FrameLayout.LayoutParams) hybridAdFrame.getLayoutParams()).height = ((displayHeight * 450) / 1280);
        // The native ad unit id comes from string resources. Loaded unified native ads are handed
        // to AudioUnifiedAdListener, which receives this activity.
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_admob_ad));
        builder.forUnifiedNativeAd(new AudioUnifiedAdListener(this));

        builder.withAdListener(new AudioBannerAdListener(this));
        // Video creatives start muted. The options are attached through the builder before
        // build(), because the loader keeps the configuration it had when it was built.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        AdLoader.Builder builderFinal = builder.withNativeAdOptions(adOptions);
        AdLoader loader = builderFinal.withAdListener(new AudioNativeAdListener(this)).build();
        loader.loadAd(new AdRequest.Builder().build());

        InterstitialAdManager.showAd();


    }

    @Override
    public void onBackPressed() {

        // The first back press only hides a visible interstitial frame. Leaving the screen takes a
        // second press once the frame is gone.
        if (interAdFrame.getVisibility() == View.VISIBLE) {
            interAdFrame.setVisibility(View.GONE);
        } else {
            super.onBackPressed();

        }

    }

    /**
     * Fades between 60% and full opacity, 300 ms each way and without end, so one full cycle lasts
     * 600 ms.
     */
    public void setAlphaAnimation(View view) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.6f, 1.0f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(alphaAnimation);
    }

    /**
     * Maps a length designed for a 720-pixel-wide screen to this screen. For example, 60 becomes
     * 90 at 1080 wide and 60 at 720 wide. The multiplication happens first, so the rounding is
     * truncation of the final result only.
     */
    public final int scaleToWidth(int px) {
        return screenWidth * px / 720;
    }

    @Override
    public void onClick(View v) {
        // Taps are matched by view identity against the fields set in onCreate. The camera and
        // rate tiles open the same collection screen, and the share and more-apps tiles both run
        // shareApp.
        if (v == shareFrame) {
            shareApp();
        } else if (v == cameraFrame) {

            Intent intent = new Intent(this, Mycollection.class);
            startActivity(intent);
        } else if (v == rateUsFrame) {
            Intent iii = new Intent(this, Mycollection.class);
            startActivity(iii);
        } else if (v == moreAppFrame) {

            shareApp();
        } else if (v == settingFrame) {

            Intent settingsIntent = new Intent(
                    this, Settingaudio.class);
            startActivity(settingsIntent);

        } else if (v == goProFrame) {

        }


    }

    /**
     * Sends plain text with a store link built from this app's own package name. createChooser
     * makes the system show a picker every time, even if the user has a default sharing app.
     */
    public void shareApp() {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String shareBody = "Make ringtone and Cut any sound file using Ringtone Maker" + " https://play.google.com/store/apps/details?id=" + getPackageName();
        String shareSub = "Subject Here";
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }


    /**
     * Returns a dialog that has not been shown yet; the caller decides when to show it. The
     * transparent background lets the popup layout draw its own shape, and the window fills the
     * screen width while wrapping its content height.
     */
    public Dialog createRatingDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(wmlp);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.popup_rate);
        dialog.setCancelable(true);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        final RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.ratingBar);
        final FlatButton button = (FlatButton) dialog.findViewById(R.id.button);

        // One-element arrays let the anonymous listeners change values shared with each other.
        // Captured locals must be effectively final, but the contents of an array are not.
        final boolean[] ratingGiven = {false};
        final float[] ratingValue = {0};

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(final RatingBar ratingBar, float rating, boolean fromUser) {
                button.setVisibility(View.VISIBLE);

                // Any change to the rating, even back to zero stars, marks the user as rated.
                // After that, onCreate's check never shows the prompt again.
                preferencesEditor.putBoolean("is_rated", true);
                preferencesEditor.commit();


                ratingValue[0] = rating;

                // Zero stars shows the thanks text and leaves ratingGiven false. Any positive
                // rating switches the button to the show-love text.
                if (rating > 0) {
                    ratingGiven[0] = true;
                    button.setText(getResources().getString(R.string.show_love));
                } else {
                    ratingGiven[0] = false;
                    button.setText(getResources().getString(R.string.thanks));
                }
            }
        });

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With a positive rating the button opens the store and dismisses the dialog.
                // Otherwise it cancels, which also runs any cancel listener. No such listener is
                // set here.
                if (ratingGiven[0]) {
                    openPlayStore();
                    dialog.dismiss();
                } else {
                    dialog.cancel();
                }

            }
        });

        return dialog;
    }

    public void openPlayStore() {
        final String appPackageName = getPackageName();
        // The market: scheme opens the store app directly. If no activity handles it,
        // ActivityNotFoundException is thrown and the same page opens through the web URL in a
        // browser.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }

    }

    /**
     * A static entry point that only needs the activity reference. It forwards the loaded ad and
     * its view to populateAdView.
     */
    public static void bindNativeAd(HomeScreenAudio activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        activity.populateAdView(nativeAd, adView);
    }

    /**
     * Fills a native ad view. The media height is sized, then either the video media view or the
     * first image is shown, then the headline, call-to-action, icon and advertiser are filled.
     * Assets that are missing are hidden rather than left empty.
     */
    public final void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        final VideoController vc = nativeAd.getVideoController();


        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {

                super.onVideoEnd();
            }
        });

        final MediaView mediaView = adView.findViewById(R.id.ad_media);
        final ImageView mainImageView = adView.findViewById(R.id.ad_image);


        // The media area is half the height of the ad container (225 vs 450 out of 1280). On a
        // 1920-pixel-high screen this is 1920*225/1280 = 337 pixels after truncation.
        int height = (displayHeight * 225) / 1280;


        String text = ">>>>>media view size  = " + height;

        LinearLayout.LayoutParams mediaParams = (LinearLayout.LayoutParams) mediaView.getLayoutParams();
        mediaParams.height = height;

        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) mainImageView.getLayoutParams();
        imageParams.height = height;


        // A video ad uses the media view and hides the still image. Otherwise the image view is
        // registered and the media view is hidden, so only one of the two is ever visible.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
            vc.getAspectRatio();
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeAd.getImages();
            // An empty image list leaves the image view registered but blank.
            if (images.size() > 0) {
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            }
        }

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());


        // The icon and advertiser are optional in a native ad. A null value hides the matching
        // view, and a value that is present makes the view visible again in case an earlier ad hid
        // it.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Called only after every asset view has been registered and filled, so the ad is bound to
        // a complete view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Hides the interstitial frame, which is the same effect as the first back press in
     * onBackPressed.
     */
    public void closeinterad(View view) {
        interAdFrame.setVisibility(View.GONE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent dataRet) {
        super.onActivityResult(requestCode, resultCode, dataRet);

        // Only request code 1 with RESULT_OK enters the block, and a null result intent is
        // skipped. Any exception thrown inside is caught and logged.
        if (requestCode == 1
                && resultCode == Activity.RESULT_OK) {
            try {

                if (dataRet != null) {

                    Uri contentUri = dataRet.getData();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
