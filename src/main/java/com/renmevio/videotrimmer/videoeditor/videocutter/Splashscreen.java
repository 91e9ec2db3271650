/*
 * Runs the app's start screen. It loads a Facebook native ad into a container and can load a
 * Google Mobile Ads native ad into a frame sized from the display. It also counts app launches in
 * shared preferences, clears notifications, schedules a daily 9 PM reminder broadcast and asks for
 * storage permissions. Its static fields (the handler, the ad entry list, image options and the
 * image base address) are shared state that ResultActivity reads. storeScreenHeight must run
 * before the Facebook ad is populated, and adjustHybridAdFrame before the Google ad is, because
 * each populate step reads the height those methods store.
 */
package com.renmevio.videotrimmer.videoeditor.videocutter;

import app.util.Logger;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.ui.InterstitialAdManager;
import app.ads.ui.ReminderReceiver;
import app.ui.listeners.SplashHandler;
import app.ui.listeners.SplashToHomeListener;
import app.ui.listeners.SplashToAudioListener;
import app.ui.listeners.SplashNativeAdListener;
import app.ui.listeners.SplashUnifiedAdListener;
import app.ui.listeners.SplashBannerAdListener;
import app.ui.listeners.SplashAdListener;

import com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses.Preferencemanager;
import com.renmevio.videotrimmer.videoeditor.videocutter.voicechgr.MainActivityVoice;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class Splashscreen extends Activity{
	
	/**
	 * Static so other classes can reach it; each onCreate replaces it with a new handler built on
	 * a SplashHandler callback.
	 */
	public static Handler handler;
	public NativeAdLayout fbAdContainer;
	public FrameLayout hybridAdFrame;
	public NativeAd fbNativeAd;
	public LinearLayout fbAdView;
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	/**
	 * Launch count read from preferences, incremented, and written back in onCreate.
	 */
	public long openCount=0;
	/**
	 * Set by adjustHybridAdFrame and read by populateNativeAd; it stays zero until
	 * adjustHybridAdFrame runs.
	 */
	public int displayHeight=0;
	public static ArrayList<HashMap<String, String>> adList; //data of free apps to download ads
	public static DisplayImageOptions imageOptions;
	public static String imageBaseUrl;

	static {
		// Runs once when the class loads, so adList starts empty and lasts for the life of the
		// process, across activity instances.
		adList = new ArrayList<HashMap<String, String>>();
		imageBaseUrl = "http://adserver.example/videoplayerads/image/";
	}
	
	/**
	 * Opens the voice changer screen; it takes a View so it can serve as a click handler.
	 */
	public void gotovoicechanger(View view)
	{
		Intent gotovoicechanger=new Intent(Splashscreen.this,MainActivityVoice.class);
		startActivity(gotovoicechanger);	
	}
	
	/**
	 * Sizes the ad frame at 450 px per 1280 of display height (for example, 1920 px gives 675) and
	 * keeps displayHeight for populateNativeAd.
	 */
	public final void adjustHybridAdFrame() {
		DisplayMetrics dispmetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dispmetrics);
	 	displayHeight = dispmetrics.heightPixels;
	 	int adHeight = (displayHeight*450)/1280;
		hybridAdFrame = (FrameLayout) findViewById(R.id.hybridads);
		FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) hybridAdFrame.getLayoutParams();
		layoutParams2.height = adHeight;
	}

	public static void adjustHybridAdFrameOn(Splashscreen activity) {
		activity.adjustHybridAdFrame();
	}

	/**
	 * Sizes the frame first, so displayHeight is set before a loaded ad is populated. The ad unit
	 * id comes from a string resource, and video assets start muted.
	 */
	public static void loadAdmobNativeAdOn(Splashscreen activity) {
		activity.adjustHybridAdFrame();
		AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getResources().getString(R.string.native_admob_ad));
		builder.forUnifiedNativeAd(new SplashUnifiedAdListener(activity));
		builder.withAdListener(new SplashBannerAdListener(activity));
		VideoOptions videoOptions = new VideoOptions.Builder()
				.setStartMuted(true)
				.build();
		NativeAdOptions adOptions = new NativeAdOptions.Builder()
				.setVideoOptions(videoOptions)
				.build();
		builder.withNativeAdOptions(adOptions);
		builder.withAdListener(new SplashAdListener(activity)).build().loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onBackPressed() {
		// Back shows an interstitial and then asks for exit confirmation. Yes finishes the
		// activity and kills the app process; no only closes the dialog.
		InterstitialAdManager.showAd();
		AlertDialog.Builder builder = new AlertDialog.Builder(Splashscreen.this);
		builder.setCancelable(true);
		builder.setMessage(R.string.sure_exit);
		builder.setPositiveButton(R.string.alert_yes_button, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Splashscreen.this.finish();
				// Killing the process ends every activity of the app and discards static state
				// such as adList.
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
		builder.setNegativeButton(R.string.alert_no_button, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		builder.create().show();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.splashscreen);
		Log.e("----fb---", "load ask.");
		// Stores the screen height before the Facebook ad starts loading, so populateFacebookAd
		// has it when the ad arrives.
		storeScreenHeight();	
		//load ads first
		fbNativeAd = new NativeAd(this, getResources().getString(R.string.facebook_ad_native));
		fbNativeAd.setAdListener(new SplashNativeAdListener(this));
        fbNativeAd.loadAd();
		storeScreenHeight();        
        // commit writes the incremented count synchronously; for example, a stored 4 becomes 5.
        prefs = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		openCount = prefs.getLong("num_of_times_app_opened", 0);
		openCount++;
		prefsEditor.putLong("num_of_times_app_opened", openCount);
		prefsEditor.commit();
		handler =  new Handler(new SplashHandler(this));
		findViewById(R.id.start).setOnClickListener(new SplashToHomeListener(this));
		findViewById(R.id.starttwo).setOnClickListener(new SplashToAudioListener(this));
		//cancel all notifications alerts and set the alarm again for tomorrow
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Removes any notifications this app has posted, on every launch.
		mNotificationManager.cancelAll();
		String appTitle = getResources().getString(R.string.app_name);
		Calendar cal = Calendar.getInstance();
		int todaydate = cal.get(Calendar.DAY_OF_MONTH);
		Logger.e(">>>>>alarm....today ="+todaydate);
		// Saves today's day of month only when it differs from the stored one; for example, stored
		// 14 with today 15 saves 15.
		int olddate = Preferencemanager.getToday();
		if(olddate!=todaydate){
			Preferencemanager.saveToday(todaydate);
			Logger.e(">>>>>alarm....get date of saved in shared preferences ="+Preferencemanager.getToday());
		
		}
		// Set the alarm here.
		Logger.e(">>>>>....alarm set");
		// Initialize calendar for 9:00 PM
		Calendar calendar = Calendar.getInstance();
		// Today at 21:00:00, with milliseconds left as they are, or tomorrow once that time has
		// passed.
		calendar.set(Calendar.HOUR_OF_DAY, 21);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		// For example, a launch at 22:30 schedules the first alarm for 21:00 the next day.
		if (calendar.before(Calendar.getInstance()))
			calendar.add(Calendar.DATE, 1);
		Intent intent = new Intent(this, ReminderReceiver.class);
		// Request code 0 with FLAG_UPDATE_CURRENT yields a matching PendingIntent on every launch,
		// so setRepeating replaces the earlier alarm rather than adding another.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// RTC_WAKEUP fires on wall-clock time and wakes the device, and the alarm then repeats at
		// a one-day interval.
		am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
		requestStoragePermissions();
		InterstitialAdManager.showAd();
		
	}

	@Override
	public void onRequestPermissionsResult(final int requestCode,
			final String[] permissions, final int[] grantResults) {
		// Handles only request code 1, the one requestStoragePermissions uses, and only when both
		// arrays have the same non-zero length.
		if (requestCode == 1 && grantResults.length > 0 && permissions.length == grantResults.length) {
			for (int i = 0; i < permissions.length; i++) {
				final int result = grantResults[i];
			}
		}
	}

    /**
     * Returns true when no runtime request is needed, that is below API 23 or with both
     * permissions already granted. If either permission is missing, it requests both and returns
     * false; the answer arrives in onRequestPermissionsResult.
     */
    public boolean requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.WRITE_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_SETTINGS
                }, 1);
                return false;
            }else {
                return true;
            }
        } else {
            return true;
        }
    }
	
	public void setAlphaAnimation(View v)
	{
		// Pulses the view between 60% and full opacity, 300 ms each way, reversing without end
		// until the view's animation is cleared.
		AlphaAnimation animation1 = new AlphaAnimation(0.6f, 1.0f);
	    animation1.setDuration(300);
	    animation1.setRepeatCount(Animation.INFINITE);
	     animation1.setRepeatMode(Animation.REVERSE);
	    v.startAnimation(animation1);
	}
	
	public final void storeScreenHeight()
	{
		DisplayMetrics dispmetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dispmetrics);
		// InterstitialAdManager.screenHeight holds the screen pixel height, which populateFacebookAd
		// scales by /1280.
		InterstitialAdManager.screenHeight = dispmetrics.heightPixels;
	}
	/**
	 * Static pass-through that lets a listener holding the activity fill a loaded Google native
	 * ad.
	 */
	public static void populateNativeAdOn(Splashscreen activity, UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
		activity.populateNativeAd(unifiedNativeAd, adView);
	}
	
	/**
	 * Fills the container with the Facebook native ad. It detaches the ad from any earlier view,
	 * inflates a fresh ad layout and adds it, replaces the ad-choices view, sets the text fields,
	 * and registers the layout with its media and icon views.
	 */
	public final void populateFacebookAd(NativeAd nativeAd) {
		//populate fbnative ad
		nativeAd.unregisterView();
		// Add the Ad view into the ad container.
		fbAdContainer = (NativeAdLayout) findViewById(R.id.native_ad_container);
		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflate the Ad view.
		fbAdView = (LinearLayout) inflater.inflate(R.layout.fb_native_ad_layout, fbAdContainer, false);
		// The layout is inflated without attaching it, and addView then puts it in the container,
		// so each call adds one more view.
		fbAdContainer.addView(fbAdView);
		// Add the AdOptionsView
		LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
		AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, fbAdContainer);
		// Clearing first keeps a single AdOptionsView, at index 0.
		adChoicesContainer.removeAllViews();
		adChoicesContainer.addView(adOptionsView, 0);

		// Create native UI using the ad metadata.
		AdIconView nativeAdIcon = (AdIconView) fbAdView.findViewById(R.id.native_ad_icon);
		TextView nativeAdTitle = (TextView) fbAdView.findViewById(R.id.native_ad_title);
		com.facebook.ads.MediaView nativeAdMedia = (com.facebook.ads.MediaView) fbAdView.findViewById(R.id.native_ad_media);
		TextView nativeAdSocialContext = (TextView) fbAdView.findViewById(R.id.native_ad_social_context);
		TextView nativeAdBody = (TextView) fbAdView.findViewById(R.id.native_ad_body);
		TextView sponsoredLabel = (TextView) fbAdView.findViewById(R.id.native_ad_sponsored_label);
		Button nativeAdCallToAction = (Button) fbAdView.findViewById(R.id.native_ad_call_to_action);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) nativeAdMedia.getLayoutParams();
        // Media height is 200 px per 1280 of screen height; for example, 1920 gives 300.
        layoutParams.height = (InterstitialAdManager.screenHeight*200)/1280;
		// Set the Text.
		nativeAdTitle.setText(nativeAd.getAdvertiserName());
		nativeAdBody.setText(nativeAd.getAdBodyText());
		nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
		// When the ad has no call to action, the button is hidden but still takes up its space.
		nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
		nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
		sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

		// Only the call-to-action button is clickable.
		List<View> clickableViews = new ArrayList<>();
		clickableViews.add(nativeAdCallToAction);
		nativeAd.registerViewForInteraction(
				fbAdView,
				nativeAdMedia,
				nativeAdIcon,
				clickableViews);
	}
	
	/**
	 * Wires a loaded Google native ad into its view, sizing the media and image at 225 px per 1280
	 * of displayHeight. For example, 1920 gives 337 after integer division, and the size is 0
	 * unless adjustHybridAdFrame ran first.
	 */
	public final void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        com.google.android.gms.ads.formats.MediaView mediavw = (com.google.android.gms.ads.formats.MediaView) adView.findViewById(R.id.ad_media);
        ImageView img = (ImageView) adView.findViewById(R.id.ad_image);
        int adheight = (displayHeight*225)/1280;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mediavw.getLayoutParams();
        layoutParams.height = adheight;
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) img.getLayoutParams();
        layoutParams2.height = adheight;
        // Video ads use the MediaView and hide the image; other ads show the first image when the
        // list is not empty.
        if (vc.hasVideoContent()) {
        	
        	adView.setMediaView(mediavw);
            img.setVisibility(View.GONE);
        } else {
            adView.setImageView(img);
            mediavw.setVisibility(View.GONE);
            List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeAd.getImages();
            if(images.size()>0)
            {
                img.setImageDrawable(images.get(0).getDrawable());
            }
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // Icon and advertiser views are hidden when the ad has no value for them, and shown again
        // otherwise.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Binding comes last, after every asset view has been assigned.
        adView.setNativeAd(nativeAd);
    }
}
