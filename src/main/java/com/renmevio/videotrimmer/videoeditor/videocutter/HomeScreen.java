/*
 * Home menu activity for a video trimmer. It sizes its tiles from a 720px-wide reference screen
 * and routes each tile tap to camera capture, a video picker, the saved-work screen, settings,
 * sharing or Play Store pages. A picked or recorded video's Uri is turned into a file path in
 * onActivityResult and passed to TrimmerActivity. onCreate also may show a rating dialog and fills
 * one native ad slot: a Facebook native ad when InterstitialAdManager.loadCount is 0, otherwise an
 * AdMob unified native ad. Static fields on InterstitialAdManager (screenHeight, storagePath,
 * loadCount) carry state between this screen and other classes, and height must be set by
 * applyHybridAdSize before populateAdmobAd reads it.
 */
package com.renmevio.videotrimmer.videoeditor.videocutter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.ui.Dimensions;
import app.ads.ui.InterstitialAdManager;
import app.ui.listeners.HomeNativeAdListener;
import app.ui.listeners.PermissionRequestListener;
import app.util.Logger;

import com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses.FlatButton;
import com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses.Preferencemanager;
import com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses.Setting;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * One click handler serves every tile, so onClick tells the taps apart by comparing the view
 * against the stored frame references.
 */
public class HomeScreen extends Activity
        implements View.OnClickListener {
    /**
     * Static, so other classes can read it; onCreate sets it from the active network, and the
     * rating dialog is offered only while it is true.
     */
    public static boolean connected = false;
    /**
     * Editor over sharedPreferences, created in onCreate and reused by the rating listener in
     * createRateDialog; its writes persist only once commit runs.
     */
    public SharedPreferences.Editor editor;
    public NativeAdLayout facebookAdContainer;
    public LinearLayout facebookAdView;
    /**
     * Ad slot frame, looked up by applyHybridAdSize and sized to a fraction of the screen height.
     */
    public FrameLayout forshowinghybridads;
    /**
     * Tile frames that onClick compares by reference; a frame that is never looked up stays null
     * and no tap can match it.
     */
    public FrameLayout cameraFrame;
    public FrameLayout myWorkFrame;
    public FrameLayout galleryFrame;
    public FrameLayout settingsFrame;
    public FrameLayout shareFrame;
    public FrameLayout rateUsFrame;
    public FrameLayout developerFrame;
    /**
     * Facebook native ad created on the first load in onCreate; its listener is given this
     * activity.
     */
    public NativeAd facebookAd;
    /**
     * Pixel size from the display metrics read in onCreate; both stay 0 before that, so every
     * scaled size would also be 0.
     */
    public int screenWidth;
    public int screenHeight;
    public String logTag = "Marshmallow Permission";
    public SharedPreferences sharedPreferences;
    /**
     * Launch count read from and written back to the "num_of_times_app_opened" preference in
     * onCreate, and checked to decide whether to show the rating dialog.
     */
    public long numOfTimesAppOpened = 0;

    /**
     * Shared manager instance fetched once when the activity object is built.
     */
    public InterstitialAdManager appConfig;
    /**
     * Screen height in pixels set by applyHybridAdSize; populateAdmobAd scales the ad media from
     * it, so a 0 here gives a zero-height media view.
     */
    public int height = 0;

    /**
     * Runs before onCreate, so it touches only static singletons and no Context; Dimensions.shared
     * is created only if no earlier instance made it.
     */
    public HomeScreen() {
        if (Dimensions.shared == null) {
            Dimensions.shared = new Dimensions();
        }

        appConfig = InterstitialAdManager.getInstance();
    }

    /**
     * Static forwarder so code holding only a HomeScreen reference can resize the ad slot.
     */
    public static void resizeHybridAds(HomeScreen homeScreen) {

        homeScreen.applyHybridAdSize();
    }

    /**
     * Static forwarder to the instance populateAdmobAd, used by the AdMob load callback in
     * loadAdmobNativeAd.
     */
    public static void populateAdmobAd(HomeScreen homeScreen, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        homeScreen.populateAdmobAd(nativeAd, adView);
    }

    /**
     * Multiplies before dividing so integer division loses as little as possible; for example 35
     * at a 1080px width gives 37800 / 720 = 52px.
     */
    public final int scaleByWidth(int size) {
        return this.screenWidth * size / 720;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is shared by the camera capture and the gallery picker, so both results
        // resolve to a file path the same way.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // The returned Intent carries the picked or recorded content Uri; without one, a toast
            // is shown and the trimmer is not started.
            Uri uri = data.getData();
            if (uri != null) {
                String path = null;
                Uri contentUri = null;
                Intent intent = new Intent(this, TrimmerActivity.class);
                // DocumentsContract is available from API 19, so document Uris are only recognised
                // from that level on.
                boolean isKitKat = Build.VERSION.SDK_INT >= 19;
                if (isKitKat && DocumentsContract.isDocumentUri(this, uri)) {
                    // A storage document id has the form "volume:relative/path". The "primary"
                    // volume is the external storage directory; any other volume, such as an SD
                    // card, is mounted under /storage by its name.
                    if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                        // For example "primary:DCIM/clip.mp4" splits into "primary" and
                        // "DCIM/clip.mp4", which yields the external storage directory plus
                        // "/DCIM/clip.mp4".
                        String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                        if ("primary".equalsIgnoreCase(parts[0]))
                            path = Environment.getExternalStorageDirectory() + "/" + parts[1];
                        else
                            path = "/storage/" + parts[0] + "/" + parts[1];
                    } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                        // A download id is a row number, or on newer Android "raw:" and a path, or
                        // "msf:" and a media store row number.
                        String documentId = DocumentsContract.getDocumentId(uri);
                        if (documentId.startsWith("raw:")) {
                            // Dropping the four-character "raw:" prefix leaves the absolute file
                            // path itself.
                            path = documentId.substring(4);
                        } else if (documentId.startsWith("msf:")) {
                            // The number after "msf:" is used as the _id of a row in the external
                            // Files table.
                            path = Logger.getDataColumn(this, MediaStore.Files.getContentUri("external"), "_id=?", new String[]{documentId.substring(4)});
                        } else {
                            // A plain numeric id is appended to the public downloads Uri;
                            // Long.parseLong throws NumberFormatException if the id is not a
                            // number.
                            uri = ContentUris.withAppendedId(
                                    Uri.parse("content://downloads/public_downloads"),
                                    Long.parseLong(documentId));
                            path = Logger.getDataColumn(this, uri, null, null);
                        }
                    } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                        // The id has the form "type:rowid", for example "video:42", which selects
                        // the Video table and queries row 42.
                        String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                        String type = parts[0];
                        // For a type other than image, video or audio, contentUri stays null and
                        // that null is passed to the lookup.
                        if ("image".equals(type)) {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        } else if ("video".equals(type)) {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        } else if ("audio".equals(type)) {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        }
                        path = Logger.getDataColumn(this, contentUri, "_id=?", new String[]{parts[1]});
                    }
                } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                    if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                        // For this authority, the last path segment of the Uri is taken as the
                        // path.
                        path = uri.getLastPathSegment();
                    } else {
                        // Any other content Uri is looked up directly, with no selection.
                        path = Logger.getDataColumn(this, uri, null, null);
                    }
                } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                    // For a file Uri the Uri path is already the filesystem path.
                    path = uri.getPath();
                }
                // path is null when no branch above resolves a path, and the trimmer is started
                // anyway with that null extra.
                intent.putExtra("EXTRA_VIDEO_PATH", path);
                // The trimmer reads the path from the "EXTRA_VIDEO_PATH" extra.
                startActivity(intent);
            } else {
                Toast.makeText(this, R.string.toast_cannot_retrieve_selected_video, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Only defers to the default behaviour, which finishes the activity.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view == this.shareFrame) {
            shareApp();
        } else if (view == this.cameraFrame) {
            // The capture uses request code 1, so the recorded video goes through the same path
            // resolution in onActivityResult as a picked one.
            startActivityForResult(new Intent("android.media.action.VIDEO_CAPTURE"), 1);
        } else if (view == this.galleryFrame) {
            // Without the permission it is asked for with request code 101, and the picker opens
            // only once it is granted. The next check decides between showing the rationale dialog
            // first and requesting straight away.
            if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {

                // True when the user has already denied the request once, so the reason is shown
                // before asking again.
                if (shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                    builder.setTitle(getString(R.string.permission_title_rationale));

                    // Set up the dialog box
                    builder.setMessage(getString(R.string.permission_read_storage_rationale));

                    // add OK and Cancel buttons
                    // 101 matches the request code of the direct request in the else branch below,
                    // so both routes ask for the permission with the same code.
                    builder.setPositiveButton(getString(R.string.label_ok), new PermissionRequestListener(this, "android.permission.READ_EXTERNAL_STORAGE", 101));
                    // A null listener lets Cancel just close the dialog without asking for the
                    // permission.
                    builder.setNegativeButton(getString(R.string.label_cancel), null);

                    // finally show it
                    builder.create().show();


                } else {

                    requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 101);
                }
            } else {
                // With the permission granted the picker opens; setTypeAndNormalize lowercases the
                // MIME type, and the OPENABLE category limits the choices to content that can be
                // opened as a stream.
                Intent intent = new Intent();
                intent.setTypeAndNormalize("video/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                // Code 1 sends the picked video to onActivityResult.
                startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_video)), 1);
            }
        } else if (view == this.myWorkFrame) {
            startActivity(new Intent(this, MyWork.class));
        } else if (view == this.rateUsFrame) {
            openPlayStore();
        } else if (view == this.developerFrame) {
            Intent intent = new Intent("android.intent.action.VIEW");
            // The Play Store developer page is built from the developerName string resource.
            intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=" + getResources().getString(R.string.developerName)));
            startActivity(intent);
        } else if (view == this.settingsFrame) {
            startActivity(new Intent(this, Setting.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Hides the status bar along with the title bar requested above.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home_screen);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        // Each tile gets this activity as its click listener, which routes the tap in onClick.
        this.shareFrame = ((FrameLayout) findViewById(R.id.frmShareWithFriends));
        this.shareFrame.setOnClickListener(this);
        this.cameraFrame = ((FrameLayout) findViewById(R.id.frmOpenCamera));
        this.cameraFrame.setOnClickListener(this);
        this.galleryFrame = ((FrameLayout) findViewById(R.id.frmOpenGallery));
        this.galleryFrame.setOnClickListener(this);
        this.myWorkFrame = ((FrameLayout) findViewById(R.id.frmmywork));
        this.myWorkFrame.setOnClickListener(this);
        this.settingsFrame = ((FrameLayout) findViewById(R.id.frmsetting));
        this.settingsFrame.setOnClickListener(this);
        this.rateUsFrame = ((FrameLayout) findViewById(R.id.frmRateUs));
        this.rateUsFrame.setOnClickListener(this);
        // The camera tile is 500/720 of the screen width and its height 80/500 of that; at a
        // 1080px width this gives 750 by 120px.
        int j = this.screenWidth * 500 / 720;
        int i = j * 80 / 500;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.cameraFrame.getLayoutParams();
        layoutParams.width = j;
        layoutParams.height = i;
        // Icons are 60/720 of the width with a left margin of half their side; at 1080px that is
        // 90px with a 45px margin.
        int k = this.screenWidth * 60 / 720;
        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) findViewById(R.id.ivCamera).getLayoutParams();
        layoutParams3.height = k;
        layoutParams3.width = k;
        layoutParams3.leftMargin = k * 30 / 60;
        TextView textView = (TextView) findViewById(R.id.tvCamera);
        // Sizes in pixels, so the text scales with the width just as the frames do, for example
        // 44 becomes 66px at a 1080px width.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleByWidth(44));
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) textView.getLayoutParams();
        // Labels start 120/720 of the width from the tile edge, 180px at a 1080px width, which
        // clears the icon and its margin.
        layoutParams2.leftMargin = this.screenWidth * 120 / 720;
        // Gallery and my-work tiles use a 550 base, 825 by 120px at 1080 wide; every tile height
        // works out to about 80/720 of the width.
        j = this.screenWidth * 550 / 720;
        i = j * 80 / 550;
        layoutParams = (LinearLayout.LayoutParams) this.galleryFrame.getLayoutParams();
        layoutParams.width = j;
        layoutParams.height = i;
        // Vertical gaps scale with the screen height against a 1280px reference, so a 1920px
        // height gives an 18px top margin.
        layoutParams.topMargin = this.screenHeight * 12 / 1280;
        j = this.screenWidth * 60 / 720;
        FrameLayout.LayoutParams layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.ivGallery).getLayoutParams();
        layoutParams5.height = j;
        layoutParams5.width = j;
        layoutParams5.leftMargin = j * 30 / 60;
        TextView textView4 = (TextView) findViewById(R.id.tvGallery);
        textView4.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleByWidth(44));
        FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) textView4.getLayoutParams();
        layoutParams4.leftMargin = this.screenWidth * 120 / 720;
        LinearLayout.LayoutParams layoutParams11 = (LinearLayout.LayoutParams) findViewById(R.id.vSeperator).getLayoutParams();
        // The separator's thickness scales with the width, 3px at 1080 wide, while its margins
        // scale with the height, 60 above and 30 below at 1920.
        layoutParams11.height = this.screenWidth * 4 / 1280;
        layoutParams11.bottomMargin = this.screenHeight * 20 / 1280;
        layoutParams11.topMargin = this.screenHeight * 40 / 1280;
        // Side margins of 100/720 of the width, 150px at 1080, make the separator shorter than the
        // tiles.
        j = this.screenWidth * 100 / 720;
        layoutParams11.leftMargin = j;
        layoutParams11.rightMargin = j;
        j = this.screenWidth * 550 / 720;
        i = j * 80 / 550;
        layoutParams = (LinearLayout.LayoutParams) this.myWorkFrame.getLayoutParams();
        layoutParams.width = j;
        layoutParams.height = i;
        j = this.screenWidth * 60 / 720;
        FrameLayout.LayoutParams layoutParams8 = (FrameLayout.LayoutParams) findViewById(R.id.ivmywork).getLayoutParams();
        layoutParams8.height = j;
        layoutParams8.width = j;
        layoutParams8.leftMargin = j * 30 / 60;
        TextView textView5 = (TextView) findViewById(R.id.tvmywork);
        textView5.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleByWidth(44));
        FrameLayout.LayoutParams layoutParams6 = (FrameLayout.LayoutParams) textView5.getLayoutParams();
        layoutParams6.leftMargin = this.screenWidth * 120 / 720;
        // The three smaller tiles take 0.6 of a 520-based width; at 1080 that is 780 * 0.6 = 468px
        // wide and 120px high.
        j = this.screenWidth * 520 / 720;
        i = j * 80 / 520;
        layoutParams = (LinearLayout.LayoutParams) this.settingsFrame.getLayoutParams();
        layoutParams.width = (int) (j * 0.6D);
        layoutParams.height = i;
        layoutParams.topMargin = this.screenHeight * 12 / 1280;
        j = this.screenWidth * 60 / 720;
        FrameLayout.LayoutParams layoutParams7 = (FrameLayout.LayoutParams) findViewById(R.id.ivsetting).getLayoutParams();
        layoutParams7.height = j;
        layoutParams7.width = j;
        layoutParams7.leftMargin = j * 30 / 60;
        TextView textView6 = (TextView) findViewById(R.id.tvsetting);
        // The smaller tiles use 35 instead of 44 as the reference text size.
        textView6.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleByWidth(35));
        FrameLayout.LayoutParams layoutParams9 = (FrameLayout.LayoutParams) textView6.getLayoutParams();
        layoutParams9.leftMargin = this.screenWidth * 120 / 720;
        j = this.screenWidth * 520 / 720;
        i = j * 80 / 520;
        layoutParams = (LinearLayout.LayoutParams) this.rateUsFrame.getLayoutParams();
        layoutParams.width = (int) (j * 0.6D);
        layoutParams.height = i;
        layoutParams.topMargin = this.screenHeight * 12 / 1280;
        j = this.screenWidth * 60 / 720;
        FrameLayout.LayoutParams layoutParams10 = (FrameLayout.LayoutParams) findViewById(R.id.ivRateUs).getLayoutParams();
        layoutParams10.height = j;
        layoutParams10.width = j;
        layoutParams10.leftMargin = j * 30 / 60;
        TextView textView3 = (TextView) findViewById(R.id.tvRateUs);
        textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleByWidth(35));
        FrameLayout.LayoutParams layoutParams12 = (FrameLayout.LayoutParams) textView3.getLayoutParams();
        layoutParams12.leftMargin = this.screenWidth * 120 / 720;
        j = this.screenWidth * 520 / 720;
        i = j * 80 / 520;
        layoutParams = (LinearLayout.LayoutParams) this.shareFrame.getLayoutParams();
        layoutParams.width = (int) (j * 0.6D);
        layoutParams.height = i;
        layoutParams.topMargin = this.screenHeight * 12 / 1280;
        j = this.screenWidth * 60 / 720;
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) findViewById(R.id.ivShare).getLayoutParams();
        layoutParams1.height = j;
        layoutParams1.width = j;
        layoutParams1.leftMargin = j * 30 / 60;
        TextView textView1 = (TextView) findViewById(R.id.tvShare);
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleByWidth(35));
        FrameLayout.LayoutParams layoutParams1_ = (FrameLayout.LayoutParams) textView1.getLayoutParams();
        layoutParams1_.leftMargin = this.screenWidth * 120 / 720;
        boolean installed = false;
        PackageManager pkgmgr = getPackageManager();
        // getPackageInfo throws NameNotFoundException when the package is absent, which leaves
        // installed false. Only when that package is installed is the frame hidden.
        try {
            pkgmgr.getPackageInfo("universaldream.filterart.instastudio.photoeditorpro", PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (installed) {
            // The frame is hidden only when that specific package is found on the device.
            findViewById(R.id.myappadframe).setVisibility(View.GONE);
        }
        // The save location from preferences is copied into a static field so other screens can
        // read it.
        InterstitialAdManager.storagePath = Preferencemanager.getLocation();

        Logger.log(">>>file ...DIRECTORY..= HOMESCREeN..video ..getting default location =" + InterstitialAdManager.storagePath);
        this.sharedPreferences = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        this.editor = this.sharedPreferences.edit();
        // Defaults to 0 on the first launch, and a 0 never meets the rating condition below.
        this.numOfTimesAppOpened = this.sharedPreferences.getLong("num_of_times_app_opened", 0);
        boolean isRated = this.sharedPreferences.getBoolean("is_rated", false);
        this.editor.putLong("num_of_times_app_opened", this.numOfTimesAppOpened);
        // Apply/Commit changes, you can use apply() as well.
        this.editor.commit();
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null with no network at all, which leaves connected false.
        connected = activeNetwork != null && activeNetwork.isConnected();

        Logger.log(">>>numOfTimesAppOpened=" + this.numOfTimesAppOpened);
        // Ask for a rating on the odd open counts between 2 and 7, until the user has rated
        if (connected && !isRated) {
            // With the range check and the odd test, only counts 3, 5 and 7 show the dialog.
            if ((numOfTimesAppOpened >= 2) && (numOfTimesAppOpened <= 7) && (numOfTimesAppOpened % 2 == 1)) {
                Dialog rateDialog = createRateDialog();
                rateDialog.show();
            }
        }
        // storeScreenHeight must run before any Facebook ad is shown, because populateFacebookAd
        // sizes its media view from InterstitialAdManager.screenHeight, which this call fills with
        // the screen height.
        storeScreenHeight();
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancelAll();
        // The returned value is not used here; any request it makes uses code 1, which
        // onRequestPermissionsResult does not act on.
        checkWriteSettingsPermission();
        // loadCount is static, so only the first HomeScreen in the process loads the Facebook ad;
        // it is set to 1 before loading, and every later instance goes to AdMob.
        if (InterstitialAdManager.loadCount == 0) {
            InterstitialAdManager.loadCount = 1;
            Log.e(logTag, "load ask.");
            storeScreenHeight();
            facebookAd = new NativeAd(this, getResources().getString(R.string.facebook_ad_native2));
            facebookAd.setAdListener(new HomeNativeAdListener(this));
            facebookAd.loadAd();
        } else {
            // Sizes the slot and fills height before the AdMob load, whose callback scales the
            // media from that height.
            applyHybridAdSize();
            loadAdmobNativeAd();
        }

        InterstitialAdManager.showAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * One result per requested permission; only one is requested with 101, so at most one onClick
     * call follows from it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 101 is the gallery tile's storage request: once granted, the picker opens.
        if (requestCode == 101 && grantResults.length > 0 && permissions.length == grantResults.length)
            for (int index = 0; index < permissions.length; index++) {
                // Re-running the gallery tile's click now takes the granted branch and opens the
                // picker.
                if (grantResults[index] == PackageManager.PERMISSION_GRANTED)
                    onClick(this.galleryFrame);
            }
    }

    /**
     * Reads the display height, keeps it in the height field for populateAdmobAd and sets the ad
     * slot to 350/1280 of it, 525px on a 1920px screen.
     */
    public final void applyHybridAdSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        forshowinghybridads = (FrameLayout) findViewById(R.id.hybridads);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) forshowinghybridads.getLayoutParams();
        layoutParams.height = height * 350 / 1280;

    }

    /**
     * From API 23, returns true when the check reports PERMISSION_DENIED; otherwise it requests
     * the permission with code 1 and returns false. Below API 23 it returns true without checking.
     */
    public boolean checkWriteSettingsPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission("android.permission.WRITE_SETTINGS") == PackageManager.PERMISSION_DENIED) {
                return true;
            }
            requestPermissions(new String[]{"android.permission.WRITE_SETTINGS"}, 1);
            return false;
        }
        return true;
    }

    /**
     * Fades the view between 0.6 and full opacity, 300ms each way, forever, so one pulse takes
     * 600ms.
     */
    public void setAlphaAnimation(View view) {
        AlphaAnimation alphaAnim = new AlphaAnimation(0.6f, 1.0f);
        alphaAnim.setDuration(300);
        alphaAnim.setRepeatCount(Animation.INFINITE);
        alphaAnim.setRepeatMode(Animation.REVERSE);
        view.startAnimation(alphaAnim);
    }

    /**
     * Tries the market: scheme first; when no installed app handles it, ActivityNotFoundException
     * is caught and the Play Store web page is opened instead.
     */
    public void openPlayStore() {
        final String appPackageName = this.getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Stores the screen height in pixels in InterstitialAdManager.screenHeight, which
     * populateFacebookAd reads for the media height.
     */
    public final void storeScreenHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        InterstitialAdManager.screenHeight = metrics.heightPixels;
    }

    /**
     * Sends a plain-text message with a Play Store link built from this app's package name through
     * the system share chooser.
     */
    public void shareApp() {
        String shareBody = "Hey,I'm using this " + getResources().getString(R.string.app_name) + " app and it is awesome.Just Install this app from PlayStore : https://play.google.com/store/apps/details?id=" + getPackageName();
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share via..."));
    }

    /**
     * Sizes the slot, then asks AdMob for one unified native ad; on success the placeholder is
     * shown and filled, and failures are only logged.
     */
    public final void loadAdmobNativeAd() {
        applyHybridAdSize();
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_admob_ad));
        // Added a view using AdMob listener to a Hybrid view.
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Once an ad arrives, the slot background is cleared so only the ad shows.
                findViewById(R.id.hybridads).setBackgroundColor(Color.TRANSPARENT);
                FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
                frameLayout.setVisibility(View.VISIBLE);
                // Inflated with no parent, since it is attached by hand below after being filled.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_admob_unified, null);
                populateAdmobAd(HomeScreen.this, unifiedNativeAd, adView);
                // Clearing first keeps a single ad view in the placeholder when a new ad loads.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {


                Log.e("", "ADMOB -unified- native ads failed to load = " + errorCode);
            }
        });

        // Video ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {

                super.onAdClicked();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {


                Log.e("", "ADMOB - native ads failed to load = " + errorCode);
            }
        }).build();

        // Loading starts here; the callbacks above run when the request finishes.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Builds a centred, transparent-background dialog from popup_rate that closes on Back or an
     * outside tap. A rating writes is_rated, so onCreate never offers the dialog again, and the
     * button opens the Play Store and dismisses it.
     */
    public Dialog createRateDialog() {
        Dialog dialog = null;
        try {
            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

            params.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(params);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.CENTER);

            dialog.setCanceledOnTouchOutside(true);

            try {
                dialog.setContentView(R.layout.popup_rate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.setCancelable(true);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The rating bar's progress drawable is a layer list; the filled and partly filled star
        // layers are tinted blue and the empty layer notselected.
        RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.ratingBar);
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(1).setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(0).setColorFilter(getResources().getColor(R.color.notselected), PorterDuff.Mode.SRC_ATOP);
        FlatButton rateButton = (FlatButton) dialog.findViewById(R.id.button);
        // One-element arrays give the anonymous listener a slot it can write to, since captured
        // locals must be effectively final.
        boolean[] isRated = new boolean[]{false};
        float[] toRate = new float[]{0.0f};
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                rateButton.setVisibility(View.VISIBLE);
                // Any change to the rating marks the app as rated at once, before the user reaches
                // the store.
                editor.putBoolean("is_rated", true);
                editor.commit();
                toRate[0] = v;
                rateButton.setText("Show your love on Playstore");
            }
        });
        // dialog is reassigned above, so it is not effectively final; this final copy lets the
        // click listener capture it.
        final Dialog rateDialog = dialog;
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPlayStore();
                rateDialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Binds a loaded Facebook native ad to a freshly inflated layout in native_ad_container. It
     * unregisters the ad from any earlier view first so it can be registered again, and sizes the
     * media from InterstitialAdManager.screenHeight.
     */
    public final void populateFacebookAd(NativeAd nativeAd) {
        nativeAd.unregisterView();
        this.facebookAdContainer = (NativeAdLayout) findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false so the parent's layout params apply, then added
        // explicitly.
        this.facebookAdView = (LinearLayout) inflater.inflate(R.layout.fb_native_ad_layout, this.facebookAdContainer, false);
        this.facebookAdContainer.addView(this.facebookAdView);
        LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, this.facebookAdContainer);
        // Clearing the choices container keeps a single options view in it.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = (AdIconView) this.facebookAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) this.facebookAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) this.facebookAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) this.facebookAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) this.facebookAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) this.facebookAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) this.facebookAdView.findViewById(R.id.native_ad_call_to_action);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) nativeAdMedia.getLayoutParams();
        // The media height is 200/1280 of the stored screen height, 300px on a 1920px screen.
        layoutParams.height = InterstitialAdManager.screenHeight * 200 / 1280;
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when there is no call
        // to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the call-to-action button is passed as clickable, so taps elsewhere on the ad
        // layout do not count.
        List<View> arrayListOfClickableViews = new ArrayList<>();
        arrayListOfClickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(this.facebookAdView, nativeAdMedia, nativeAdIcon, arrayListOfClickableViews);
    }

    /**
     * Fills the inflated AdMob view from the ad: sizes the media and image views from the height
     * field, shows video through the media view or else the first image, and hides the icon and
     * advertiser views when those assets are null.
     */
    public final void populateAdmobAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();
        // The end-of-video callback only defers to the default behaviour.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        com.google.android.gms.ads.formats.MediaView mediaView = (com.google.android.gms.ads.formats.MediaView) adView.findViewById(R.id.ad_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.ad_image);

        // Media height scaled from a 1280px reference screen height
        int adheight = ((116 * height) / 1280);

        LinearLayout.LayoutParams mlayoutParams = (LinearLayout.LayoutParams) mediaView.getLayoutParams();
        mlayoutParams.height = adheight;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mainImageView.getLayoutParams();
        layoutParams.height = adheight;


        // Only one of the two views stays visible: the media view for video, the image view
        // otherwise.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);

            mediaView.setVisibility(View.GONE);
            List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeAd.getImages();
            // With no images the image view is left empty but still visible.
            if (images.size() > 0) {
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            }
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));

        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));


        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // The icon view is hidden when the ad has no icon and shown again when it has one, since
        // the view may be reused.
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

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }
}
