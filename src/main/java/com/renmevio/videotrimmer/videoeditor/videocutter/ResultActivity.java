/*
 * Shows a finished video. It plays the path passed as the "uriPath" extra in a VideoView, prints
 * the file name and the saved location from Preferencemanager, and handles the share, delete,
 * open-in-player and close buttons in one click handler. When the device is online and
 * Splashscreen.adList has entries, a full-screen overlay shows the image of the first listed app
 * that is not installed, and clicking the overlay opens that entry. onCreate also sizes and loads
 * a Google Mobile Ads native ad, which populateNativeAd fills. The static helpers at the end let
 * listener objects call the activity's instance methods.
 */
package com.renmevio.videotrimmer.videoeditor.videocutter;

import app.util.Logger;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import app.ui.listeners.CancelDialogListener;
import app.ads.ui.InterstitialAdManager;
import app.ui.listeners.ResultUnifiedAdListener;
import app.ui.listeners.ResultBannerAdListener;
import app.ui.listeners.ResultNativeAdListener;
import app.ui.listeners.OpenUrlListener;
import app.ui.listeners.ImageViewHolder;
import app.ui.listeners.DeleteVideoListener;

import com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses.Preferencemanager;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.List;

public class ResultActivity extends Activity implements View.OnClickListener{
	public VideoView videoView;
	public Button shareButton,deleteButton , defaultPlayButton, closeButton;
	public TextView filePathView,fileNameView;
	/**
	 * Empty until onCreate copies the "uriPath" extra into it; share, delete, play and the file
	 * name text all read it.
	 */
	public String videoPath="";
	public String mimeType = "video/*";
	public FrameLayout hybridAdFrame,videoFrame,interAdFrame;
	/**
	 * screenHeight comes from the resources' display metrics and displayHeight from the window's
	 * default display; only displayHeight feeds the native ad sizes.
	 */
	public int screenHeight,displayHeight=0;
	public ImageView interImageView;
	/**
	 * Hides the ad overlay, which has the same effect as pressing back while the overlay is
	 * visible.
	 */
	public void closeinterad(View v){
		interAdFrame.setVisibility(View.GONE);
	}
	
	@Override
	public void onBackPressed() {
		// Back first dismisses a visible ad overlay, and leaves the screen only when the overlay
		// is already hidden.
		if(interAdFrame.getVisibility()==View.VISIBLE)
		{	interAdFrame.setVisibility(View.GONE);		
		}else super.onBackPressed();
	}
	
	@Override
	public void onClick(View view)
	{
		// Buttons are matched by identity against the fields set in onCreate. Delete asks for
		// confirmation first: the yes listener gets videoPath and the no listener gets this
		// activity.
		if(view==deleteButton) 
		{	new AlertDialog.Builder(this)
			.setCancelable(true)
			.setMessage("Do you want to delete?")
			.setPositiveButton(R.string.alert_yes_button, new DeleteVideoListener(this,videoPath))
			.setNegativeButton(R.string.alert_no_button, new CancelDialogListener(this))
			.create().show();
		}
		else if(view==shareButton)
		{
        	// The path goes out as the stream extra with a wildcard video type, and a chooser
        	// titled "Share to" lets the user pick the target app.
        	Uri videoFileUri = Uri.parse(videoPath);
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType(mimeType);
            shareIntent.putExtra(Intent.EXTRA_STREAM, videoFileUri);
            startActivity(Intent.createChooser(shareIntent, "Share to"));
		}
		else if(view==closeButton)
		{
			this.finish();
		}
		else if(view==defaultPlayButton)
		{
			// Asks any installed viewer to open the path as MP4. Any failure here, such as no app
			// matching, shows a short toast instead of ending the activity.
			try{
				Uri videoFileUri = Uri.parse(videoPath);
				Intent it=new Intent(Intent.ACTION_VIEW,videoFileUri);
				it.setDataAndType(videoFileUri, "video/mp4");
				startActivity(it);
			}
			catch(Exception e)
			{
				
				Toast.makeText(getApplicationContext(), "Error occurred", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Opens url in a viewer in a separate task with no history entry. If nothing accepts the
	 * flagged intent, it retries with a plain ACTION_VIEW intent and no flags; that retry sits
	 * outside the try block.
	 */
	public final void openUrl(String url)
	{
		Uri uriUrl = Uri.parse(""+url);
		Intent it = new Intent(Intent.ACTION_VIEW, uriUrl);
		it.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		try
		{
			startActivity(it);
		}
		catch (ActivityNotFoundException e)
		{
			it = new Intent(Intent.ACTION_VIEW, Uri.parse(""+url));
			startActivity(it);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.resultactivity);
		videoView=(VideoView)findViewById(R.id.videoView);
		filePathView=(TextView)findViewById(R.id.filepath);
		fileNameView=(TextView)findViewById(R.id.finalVideoName);
		videoFrame=(FrameLayout)findViewById(R.id.videoFrame);
		shareButton=(Button)findViewById(R.id.btnShare);
		shareButton.setOnClickListener(this);
		deleteButton=(Button)findViewById(R.id.btnDelete);
		deleteButton.setOnClickListener(this);
		closeButton=(Button)findViewById(R.id.btnClose);
		closeButton.setOnClickListener(this);
		defaultPlayButton=(Button)findViewById(R.id.defaultPlay);
		defaultPlayButton.setOnClickListener(this);
		
		DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
 	    screenHeight = displaymetrics.heightPixels;
 	    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoFrame.getLayoutParams();
 	    // The video frame gets half the screen height; for example, 1920 px gives 960.
 	    layoutParams.height = (screenHeight/2);
 	    boolean findUri=false;
 	    try
 	    {
 	    	// getExtras() returns null when the intent carries no extras. The exception that
 	    	// follows is caught, so findUri stays false.
 	    	findUri=getIntent().getExtras().containsKey("uriPath");
 	    	
 	    } catch(Exception e){
 	    	e.printStackTrace();
 	    }
 	    if(findUri)
 	    {
 	    	videoPath=getIntent().getExtras().getString("uriPath");
 	    	Logger.e(">>>>intent has uriPath = "+videoPath);
 	    	Uri myUri=Uri.parse(videoPath);
 	    	videoView.setVideoURI(myUri);
 			videoView.requestFocus();
 			videoView.start();
 	    }else {
 	    	Logger.e(">>>>intent has not uripath");
 	    }
       
	    // The player is set from videoPath again after the branch, so the same value drives both
	    // playback and the name text below.
	    Uri myUri=Uri.parse(videoPath);           
		videoView.setVideoURI(myUri);
		videoView.requestFocus();
		videoView.start();
		// The file name shown is the last segment of the URI's path.
		File finalFile=new File(myUri.getPath());
		Logger.e(">>>final file path= "+ Preferencemanager.getLocation());
		Logger.e(">>>final file name= "+ finalFile.getName());
		filePathView.setText("File Saved at :"+ Preferencemanager.getLocation());
		fileNameView.setText("File Name :"+ finalFile.getName());
		
		//show interstitial ads
		interAdFrame = (FrameLayout) findViewById(R.id.interAdFrame);
		interImageView=(ImageView)findViewById(R.id.Interimage);
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// The overlay needs an active, connected network and at least one ad entry.
		boolean network = netInfo != null && netInfo.isConnected();
		if(network && Splashscreen.adList.size()>0)
		{
			interAdFrame.setVisibility(View.VISIBLE);
			//find free app to show its Ad
			int i = 0;
			// Walks adList in order, reading each entry's "url", and stops at the first package
			// that is not installed, leaving i at that index.
			for(i=0;i<(Splashscreen.adList.size());i++){
				
				String url=(Splashscreen.adList.get(i).get("url"));
				// Takes the text between the first '=' and the next '&' as the package name. For
				// example "…?id=com.sample.app&hl=en" gives "com.sample.app". A url without '='
				// throws here.
				String url2 = url.split("=")[1].split("&")[0];
				Logger.e(">>>url2 = "+url2+" url =  "+url);
				PackageManager pm = this.getPackageManager();
				boolean appInstalled = false;
				// getPackageInfo throws NameNotFoundException for a package that is not installed,
				// and the catch below marks the app as missing.
				try {
				    pm.getPackageInfo(url2,
				                PackageManager.GET_ACTIVITIES);
				    appInstalled = true;
				}
				catch (PackageManager.NameNotFoundException e) {
					appInstalled = false;
				}
				
				if(!appInstalled)
				{
					break;
				}
			}
			// every listed app is installed: fall back to the first entry
			if(i>=Splashscreen.adList.size())
			{
				i = 0;
			}
			// The entry's "name" is appended to imageBaseUrl to form the address loaded into the
			// overlay image; loader exceptions are only printed.
			String imageUrl = (Splashscreen.adList.get(i).get("name"));
			final int f = i;
	        try{
	        	ImageLoader.getInstance().displayImage(Splashscreen.imageBaseUrl+imageUrl, interImageView, Splashscreen.imageOptions, new ImageViewHolder(ResultActivity.this,interImageView));
	        }catch(Exception e){
	        	e.printStackTrace();
	        }
	        // The overlay's click listener opens entry f, whether or not the image request throws.
	        interAdFrame.setOnClickListener(new OpenUrlListener(this,f));

		}
        //find out current screen height
    	DisplayMetrics dispmetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dispmetrics);
	 	displayHeight = dispmetrics.heightPixels;
	 	// The ad frame height scales with the display at 250 px per 1280; for example, a 1920 px
	 	// display gives 375.
	 	int adHeight = (displayHeight*250)/1280;
		hybridAdFrame = (FrameLayout) findViewById(R.id.hybridads);
		FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) hybridAdFrame.getLayoutParams();
		layoutParams2.height = adHeight;
		// The ad unit id comes from a string resource, and video assets in the native ad start
		// muted.
		AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_admob_ad));
        builder.forUnifiedNativeAd(new ResultUnifiedAdListener(this));
        builder.withAdListener(new ResultBannerAdListener(this));

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        // loadAd starts the request, and the listeners given to the builder receive the outcome.
        builder.withAdListener(new ResultNativeAdListener(this)).build().loadAd(new AdRequest.Builder().build());
        // Asks the shared interstitial manager to show an ad after the screen is built.
        InterstitialAdManager.showAd();
       
	}
	/**
	 * Wires a loaded native ad into its view. It uses the MediaView when the ad has video,
	 * otherwise the first image if there is one. It then sets the headline and call-to-action text
	 * and hides the icon and advertiser views when the ad lacks them. setNativeAd comes last, so
	 * every asset view is assigned before the ad is bound.
	 */
	public final void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();
        // The end-of-video callback only defers to the default behaviour.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        MediaView mediavw = (MediaView) adView.findViewById(R.id.ad_media);
        ImageView img = (ImageView) adView.findViewById(R.id.ad_image);
        int adheight = (displayHeight*0)/1280;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mediavw.getLayoutParams();
        layoutParams.height = adheight;
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) img.getLayoutParams();
        layoutParams2.height = adheight;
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
        adView.setNativeAd(nativeAd);
    }


    public final void scanMediaFile(File photo) {
        Intent mediaScanIntent = new Intent();
        mediaScanIntent.setType("video/*");
        mediaScanIntent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);

    }
    
    /**
     * Static pass-throughs let objects that hold only an activity reference call its instance
     * methods.
     */
    public static void populateNativeAdFor(ResultActivity activity, UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
    	activity.populateNativeAd(unifiedNativeAd, adView);
    }

    public static void scanFileOn(ResultActivity activity,File file) {
    	activity.scanMediaFile(file);
	}

    public static void openUrlOn(ResultActivity activity,String url) {
		activity.openUrl(url);
	}
}
