/*
 * Runs the settings screen, where each row opens a mail app, the store page, the developer page,
 * an about screen, a privacy link, or a directory chooser for the save folder. A chosen folder is
 * written to the shared preferences under location and to the static
 * InterstitialAdManager.storagePath, which the info row displays. On creation the screen also
 * sizes an ad frame from the screen height. It then starts loading an AdMob unified native ad,
 * with this activity handed to the loader and listener objects, and calls
 * InterstitialAdManager.showAd. The ad's views are filled later in populateNativeAd, using the
 * screen height stored earlier.
 */
package com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses;

import app.base.debug.log.Logger;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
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

import app.ads.ui.InterstitialAdManager;
import app.ads.ui.SettingNativeAdListener;
import app.ads.ui.SettingUnifiedAdFailureListener;
import app.ads.ui.SettingUnifiedAdLoader;

import com.renmevio.videotrimmer.videoeditor.videocutter.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

import net.rdrei.android.dirchooser.DirectoryChooserActivity;
import net.rdrei.android.dirchooser.DirectoryChooserConfig;

public class Setting extends Activity implements View.OnClickListener {

    public TextView infoText;
    public TextView storageText;
    public TextView emailText;
    public TextView rateText;
    public TextView moreText;
    public TextView aboutText;
    public TextView privacyText;
    /**
     * Frame sized to 350/1280 of the screen height in sizeHybridAdFrame.
     */
    public FrameLayout hybridAdFrame;
    /**
     * Frame that back presses and closeinterad hide while it is visible.
     */
    public FrameLayout interAdFrame;
    public InterstitialAdManager adHelper;

    /**
     * Display height in pixels, 0 until sizeHybridAdFrame runs; populateNativeAd scales the media
     * height from it.
     */
    public int screenHeight = 0;


    public Setting() {
        screenHeight = 0;
        // The shared InterstitialAdManager instance is taken when the activity object is
        // constructed.
        adHelper = InterstitialAdManager.getInstance();
    }

    /**
     * Static entry that forwards a loaded native ad and its view to the given activity's
     * populateNativeAd.
     */
    public static void bindNativeAd(Setting c, UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
        c.populateNativeAd(unifiedNativeAd, adView);
    }

    public void closeinterad(View view) {
        interAdFrame.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when the directory chooser is started from the storage or
        // info row; any result other than a selected directory is ignored.
        if ((requestCode == 1)
                && (resultCode == DirectoryChooserActivity.RESULT_CODE_DIR_SELECTED)) {

            // A trailing slash is added, matching the default in Preferencemanager.getLocation,
            // e.g. a selected /storage/emulated/0/Movies becomes /storage/emulated/0/Movies/.
            String saveToLocation = data.getStringExtra("selected_dir") + "/";

            Logger.e(">>>>> DIRECTORY ...video..new saved location" + "=" + saveToLocation);
            // Stored under the key that Preferencemanager.getLocation reads, so the choice
            // survives a restart.
            Preferencemanager.prefsEditor.putString("location", saveToLocation).commit();

            // The static path is updated too, and the info row shows it at once.
            InterstitialAdManager.storagePath = saveToLocation;
            infoText.setText("" + InterstitialAdManager.storagePath);

            Toast.makeText(getApplicationContext(), "done",
                    Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onBackPressed() {
        // Back first hides a visible interstitial frame and leaves the screen only when the frame
        // is already hidden.
        if (interAdFrame.getVisibility() == View.VISIBLE) {
            interAdFrame.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == emailText) {

            try {
                String etVersionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException nnfe) {
                nnfe.printStackTrace();
                Toast.makeText(getApplicationContext(), "Couldn\'t find correct VersionName", Toast.LENGTH_SHORT).show();
            }
            try {
                // Opens a mailto link to the address in the EmailofAuthor string; if no app can
                // handle it, a toast is shown instead.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("mailto:" + getResources().getString(R.string.EmailofAuthor)));
                startActivity(i);

            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, R.string.no_mail_app, Toast.LENGTH_SHORT).show();
            }

        } else if (v == storageText || v == infoText) {
            Intent i = new Intent(Setting.this, DirectoryChooserActivity.class);
            DirectoryChooserConfig.Builder config_builder = DirectoryChooserConfig.builder();
            config_builder.newDirectoryName("FolderName");
            config_builder.allowReadOnlyDirectory(true);
            config_builder.allowNewDirectoryNameModification(true);
            i.putExtra("config", config_builder.build());
            // The result arrives in onActivityResult with request code 1.
            startActivityForResult(i, 1);
        } else if (v == rateText) {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // The store page opens without history in a separate document task; if no app handles
            // the market scheme, the web store page is opened instead.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }

        } else if (v == moreText) {
            Intent goToMarket = new Intent(Intent.ACTION_VIEW);
            // Developer page built from the developerName string resource.
            goToMarket.setData(Uri.parse("https://play.google.com/store/apps/developer?id=" + getResources().getString(R.string.developerName)));
            startActivity(goToMarket);
        } else if (v == aboutText) {
            Intent intent = new Intent(this, About.class);
            startActivity(intent);
        } else if (v == privacyText) {
            String privacylink = getResources().getString(R.string.Privacylink);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(privacylink));
            startActivity(goToMarket);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.setting);
        infoText = (TextView) findViewById(R.id.info);
        storageText = (TextView) findViewById(R.id.storage);
        emailText = (TextView) findViewById(R.id.email);
        rateText = (TextView) findViewById(R.id.rate);
        moreText = (TextView) findViewById(R.id.more);
        aboutText = (TextView) findViewById(R.id.about);
        privacyText = (TextView) findViewById(R.id.privacy);
        infoText.setOnClickListener(this);
        storageText.setOnClickListener(this);
        emailText.setOnClickListener(this);
        rateText.setOnClickListener(this);
        moreText.setOnClickListener(this);
        aboutText.setOnClickListener(this);
        privacyText.setOnClickListener(this);

        Logger.e("DIRECTORY...video " + " = " + "mydata.default_file_location = " + InterstitialAdManager.storagePath);
        // String concatenation renders a null path as the text null.
        infoText.setText("" + InterstitialAdManager.storagePath);


        interAdFrame = (FrameLayout) findViewById(R.id.interAdFrame);
        ImageView img = (ImageView) findViewById(R.id.Interimage);

        // This must run before the ad arrives, since populateNativeAd reads the screenHeight set
        // here.
        sizeHybridAdFrame();
        sizeHybridAdFrame();
        // The ad unit id comes from the native_admob_ad string; SettingUnifiedAdLoader is handed
        // this activity.
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_admob_ad));
        builder.forUnifiedNativeAd(new SettingUnifiedAdLoader(this));

        // Video ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        builder.withAdListener(new SettingUnifiedAdFailureListener(this));

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);


        // loadAd returns at once, and the outcome reaches the listener objects built with this
        // activity after onCreate has returned.
        AdLoader adLoader = builder.withAdListener(new SettingNativeAdListener(this)).build();
        AdRequest request = new AdRequest.Builder().build();
        adLoader.loadAd(request);


        InterstitialAdManager.showAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Reads the display size, keeps the height in screenHeight and sets the ad frame height to
     * 350/1280 of it. The multiply comes first so integer division loses little, e.g. 1920 × 350 /
     * 1280 = 525 px.
     */
    public final void sizeHybridAdFrame() {


        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int displayWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        hybridAdFrame = (FrameLayout) findViewById(R.id.hybridads);

        // ad frame height scales with the screen height
        android.widget.FrameLayout.LayoutParams layoutParams =
                (android.widget.FrameLayout.LayoutParams) hybridAdFrame.getLayoutParams();
        // The params are changed in place during onCreate, so the new height is used in the first
        // layout pass.
        layoutParams.height = screenHeight * 350 / 1280;


    }

    /**
     * Fills a loaded native ad into its view. It sizes the media and image slots and shows either
     * the video or the first image. It then sets the headline, call to action, icon and
     * advertiser, and finally attaches the ad.
     */
    public final void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        VideoController vc = nativeAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });


        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.ad_image);

        //media size
        int mediaheight = (screenHeight * 140 / 1280);
        String msg = ">>>>>media view size  = " + mediaheight;

        // Both slots get the same height, 140/1280 of the screen height, e.g. 1920 gives 210 px;
        // with screenHeight still 0 they would collapse to 0.
        LinearLayout.LayoutParams mediaparams = (LinearLayout.LayoutParams) mediaView.getLayoutParams();
        mediaparams.height = mediaheight;

        LinearLayout.LayoutParams imgparams = (LinearLayout.LayoutParams) mainImageView.getLayoutParams();
        imgparams.height = mediaheight;


        // show the video when the ad has one, otherwise its first image
        if (vc.hasVideoContent()) {
            // Only one of the two slots is registered and shown; the other is hidden.
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
            float aspectratio = vc.getAspectRatio();
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            List<NativeAd.Image> images = nativeAd.getImages();
            // With no images the image slot stays empty.
            if (images.size() > 0) {
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            }
        }


        // Register the view used for each individual asset.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Some assets aren't guaranteed, however, and should be checked
        // for null before trying to display them.
        if (nativeAd.getIcon() == null) {
            // The icon and advertiser may be null, so each view is hidden in that case and made
            // visible otherwise.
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


        // Attaches the ad after all asset views are registered and filled.
        adView.setNativeAd(nativeAd);

    }


}
