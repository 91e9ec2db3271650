/*
 * Lists audio files from the device's internal and external media stores, keeping only files whose
 * extension the app supports and, when search text is present, whose title, artist or album
 * contains it. Two cursor loaders query the two stores separately, and their results are merged
 * into one cursor that feeds the list adapter. Tapping or long-pressing a row opens a context menu
 * for editing, deleting, sharing, setting a system default sound, assigning to a contact or
 * sending email. The screen also loads a native ad whose views are sized from the screen height.
 * internalCursor and externalCursor are shared between reloadCursors and onLoadFinished, and
 * sizeAdFrame must run before populateNativeAd because it sets screenheight.
 */
package com.renmevio.videotrimmer.videoeditor.videocutter;

import app.common.util.log.Logger;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.LoaderManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MergeCursor;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import core.cutter.shared.ui.collection.media.sound.SupportedFormats;
import app.media.format.MediaFormat;
import app.ads.ui.InterstitialAdManager;
import app.ui.listeners.CollectionUnifiedAdListener;
import app.ui.listeners.CollectionBannerAdListener;
import app.ui.listeners.CollectionNativeAdListener;
import app.ui.listeners.ShowListRunnable;
import app.ui.listeners.SearchQueryRunnable;
import core.cutter.shared.ui.collection.RowViewBinder;
import app.ui.listeners.NoOpDialogListener;
import app.ui.listeners.DeleteFileListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Mycollection extends ListActivity implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Projection for the internal-store loader. The last entry is the store's content URI wrapped
     * in double quotes, so the query returns it as a constant string column on every row;
     * findAudioColumn locates that column and getSelectedUri builds a row URI from it.
     */
    public static final String[] INTERNAL_COLUMNS = new String[]{"_id", "_data",
            "title", "artist", "album", "is_ringtone", "is_alarm", "is_notification", "is_music",
            "\""+MediaStore.Audio.Media.INTERNAL_CONTENT_URI+"\""};
    /**
     * Same projection as INTERNAL_COLUMNS, except that the constant URI column holds the external
     * store's content URI, so each row records which store it came from.
     */
    public static final String[] EXTERNAL_COLUMNS = new String[]{"_id", "_data",
            "title", "artist", "album", "is_ringtone", "is_alarm", "is_notification", "is_music",
            "\""+MediaStore.Audio.Media.EXTERNAL_CONTENT_URI+"\""};
    /**
     * Static and created when the class loads, so every instance shares it; onCreate recreates it
     * if it is null, and onDestroy clears every pending callback on it.
     */
    public static Handler handler = new Handler();
    /**
     * Both cursors start null and are reset to null before a reload; onLoadFinished merges them
     * only once neither is null.
     */
    public Cursor internalCursor;
    public Cursor externalCursor;
    public SearchView searchView;
    /**
     * True only when the launching intent's action is GET_CONTENT; it is passed to the editor as
     * the "was_get_content_intent" extra.
     */
    public boolean isGetContentAction;


    /**
     * Fetches the shared instance of InterstitialAdManager at construction; the returned value is
     * not kept here.
     */
    public Mycollection() {
        InterstitialAdManager.getInstance();
    }

    /**
     * Open count and rated flag, read from the "MyPreferences" store in onCreate.
     */
    public long timesAppOpened=0;public boolean isRated=false;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    /**
     * Adapter for the list; its cursor is swapped in by onLoadFinished, and the context-menu
     * actions read the row at that cursor's current position.
     */
    public SimpleCursorAdapter simpleCursorAdapter;


    /**
     * Clears both cursors first so that onLoadFinished waits for both restarted loaders before
     * building a new merged cursor. Needs searchView, which only exists once onCreateOptionsMenu
     * has run.
     */
    public static void reloadCursors(Mycollection mycollection) {
        mycollection.internalCursor = null;
        mycollection.externalCursor = null;
        Bundle args = new Bundle();
        args.putString("filter", mycollection.searchView.getQuery().toString());

        // Restarting, rather than initialising, discards the previous result and runs
        // onCreateLoader again with the new "filter" argument; ids 0 and 1 stand for the internal
        // and external stores.
        mycollection.getLoaderManager().restartLoader(0, args, mycollection);
        mycollection.getLoaderManager().restartLoader(1, args, mycollection);
    }

    /**
     * Static bridge so a helper holding this activity can call setSoundIcon.
     */
    public static void setSoundIconFor(Mycollection mycollection, ImageView view, Cursor cursor) {
        mycollection.setSoundIcon(view, cursor);
    }

    /**
     * Builds the screen in order: intent action, list hidden behind a progress dialog, button
     * animation, preference and network reads, storage check, adapter and loaders, row click and
     * context menu, then the native and interstitial ads. When storage is not mounted read-write
     * it shows an alert and returns early, so the adapter, loaders, context menu and ads are never
     * set up.
     */
    @Override public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        final Intent intent = getIntent();
        // A null action counts as not GET_CONTENT.
        if (intent.getAction()!=null)
            isGetContentAction = intent.getAction().equals("android.intent.action.GET_CONTENT");
        else
            isGetContentAction=false;



        setContentView(R.layout.media_select_mycollection);

        final ListView listView = (ListView) findViewById(android.R.id.list);
        // Hidden until ShowListRunnable runs one second later.
        listView.setVisibility(ListView.INVISIBLE);

        // Not cancelable, so the user cannot dismiss it by tapping outside or pressing back.
        final ProgressDialog progressCur = new ProgressDialog(Mycollection.this);
        progressCur.setTitle("Please Wait");
        progressCur.setMessage("Loading collection...");
        progressCur.setCancelable(false);
        progressCur.show();

        if(handler==null){
            handler = new Handler();
        }

        // Passes the list and dialog to ShowListRunnable, to be run 1000 ms later on the main
        // thread.
        handler.postDelayed(new ShowListRunnable(this,listView,progressCur),1000);

        invalidateOptionsMenu();
        //...................ads................

        LinearLayout googlead=(LinearLayout) findViewById(R.id.myadframe);

        // Any failure in these lookups is only logged, and button1 and btn2 keep their null
        // defaults.
        Button button1=null,btn2=null;
        ImageButton b3;
        try{
          button1 = (Button) findViewById(R.id.button1);
          btn2 = (Button) findViewById(R.id.button2);
          b3 = (ImageButton) findViewById(R.id.button3);

        }catch(Exception e){e.printStackTrace();}

        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try
        {
            // getPackageInfo throws NameNotFoundException when the package is not installed, so
            // reaching the next line means it is present.
            pm.getPackageInfo("universaldream.filterart.instastudio.photoeditorpro", PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            app_installed = false;
        }
        // When that package is installed, the myadframe layout is removed from the layout
        // entirely.
        if( app_installed)
        {
            googlead.setVisibility(View.GONE);


        }


        ScaleAnimation growAnim=null;

        try{
            // Scales from 95% to 110% around the view's centre (pivot 0.5 of its own width and
            // height), 500 ms each way, reversing forever, so the button pulses.
            growAnim = new ScaleAnimation(0.95f, 1.1f, 0.95f, 1.1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            growAnim.setDuration(500);
            growAnim.setFillAfter(true);
            growAnim.setRepeatMode(Animation.REVERSE);
            growAnim.setRepeatCount(Animation.INFINITE);

        }catch(Exception e){e.printStackTrace();}

        try{
            btn2.startAnimation(growAnim);
        }catch(Exception e){e.printStackTrace();}


        // The open count is read and written back under the same key; isRated defaults to false
        // when no value is stored.
        prefs=getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        editor = prefs.edit();
        timesAppOpened = prefs.getLong("num_of_times_app_opened", 0);
        isRated = prefs.getBoolean("is_rated", false);
        editor.putLong("num_of_times_app_opened", timesAppOpened);editor.commit();

        //check for internet connectivity
        ConnectivityManager cm = (ConnectivityManager) Mycollection.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // True only when an active network exists and reports itself connected; a null
        // NetworkInfo, meaning no active network, gives false.
        hasNetwork = info != null && info.isConnected();
        Logger.e(">>>>  hasnetwork ..mycollection = "+hasNetwork+" israted = "+isRated+" numof times spp opened = "+timesAppOpened);

        //.......................................ads..........



        String status = Environment.getExternalStorageState();
        // Three failure cases, each with its own message: read-only, shared over USB, or any other
        // state that is not MEDIA_MOUNTED.
        if (status.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
            showFailureAlert(getResources().getText(R.string.sdcard_readonly));
            return;
        } else if (status.equals(Environment.MEDIA_SHARED)) {
            showFailureAlert(getResources().getText(R.string.sdcard_shared));
            return;
        } else if (!status.equals(Environment.MEDIA_MOUNTED)) {
            showFailureAlert(getResources().getText(R.string.no_sdcard));
            return;
        }




        try{
            // Binds the artist, album and title columns to their row text views and the _id column
            // to the icon view; the flags value 0 turns off automatic requery. The cursor starts
            // null until the loaders finish.
            simpleCursorAdapter = new SimpleCursorAdapter(
                    this,
                    R.layout.media_select_row_mycollection, null,
                    new String[] {"artist", "album", "title", "_id", "_id"},
                    new int[] {R.id.row_artist, R.id.row_album, R.id.row_title, R.id.row_icon}, 0);

            final ListView lv = (ListView) findViewById(android.R.id.list);
            lv.setAdapter(simpleCursorAdapter);

            getListView().setItemsCanFocus(true);
            // A plain tap opens the same context menu as a long press, so every row action is
            // reached through that menu.
            getListView().setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@SuppressWarnings("rawtypes") AdapterView parent, View view, int position, long id) {
                    openContextMenu(view);
                }
            });

            // Both cursors must be null before the first load so the merge in onLoadFinished waits
            // for both stores.
            internalCursor = null;
            externalCursor = null;
            // Null args mean no "filter" entry, so the first query is not narrowed by search text.
            getLoaderManager().initLoader(0, null, this);
            getLoaderManager().initLoader(1, null, this);
        }catch(SecurityException ex) {
            Logger.e(">>>>>> SecurityException=="+ex.toString());
        }catch(IllegalArgumentException ex) {
            Logger.e(">>>>>>  IllegalArgumentException=="+ex.toString());
        }


        invalidateOptionsMenu();

        // Runs 1800 ms later, after the list has been revealed at 1000 ms.
        handler.postDelayed(new SearchQueryRunnable(Mycollection.this), 1800);
        try{
            // The view binder takes over row binding from the adapter; any failure here is
            // swallowed silently.
            simpleCursorAdapter.setViewBinder(new RowViewBinder(Mycollection.this));
        }catch(Exception ec){
        }
        // Needed for openContextMenu and long presses on rows to reach onCreateContextMenu.
        registerForContextMenu(getListView());


        // Sets screenheight, which populateNativeAd later uses to size the ad media.
        sizeAdFrame();

        //..................................Native Ad code.................

        sizeAdFrame();

        // The native ad unit id comes from a string resource.
        AdLoader.Builder builder = new AdLoader.Builder(Mycollection.this, getResources().getString(R.string.native_admob_ad));

        builder.forUnifiedNativeAd(new CollectionUnifiedAdListener(Mycollection.this));

        builder.withAdListener(new CollectionBannerAdListener(Mycollection.this));

        // Configure video options.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        // Video ads in the native slot start muted.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        builder.withAdListener(new CollectionNativeAdListener(Mycollection.this));

        AdLoader adLoader = builder.build();
        // A default request with no targeting; the listeners set above receive the result.
        adLoader.loadAd(new AdRequest.Builder().build());

        // Calls InterstitialAdManager.showAd once creation has finished.
        InterstitialAdManager.showAd();


    }

    /**
     * Public so other classes can read the connectivity result from onCreate.
     */
    public boolean hasNetwork;

    @Override
    public void onResume()
    {
        // A request count of exactly 1 is reset to 0 on each resume; any other value is left
        // unchanged, and any exception is only logged.
        try {
            if (InterstitialAdManager.requestCount ==1 ) {
                InterstitialAdManager.requestCount = 0;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        super.onResume();
    }


    /**
     * Creates searchView; until this runs, reloadCursors cannot be called.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.select_options_mycollection, menu);

        final MenuItem searchItem = menu.findItem(R.id.action_search_filter);
        searchView = (SearchView) searchItem.getActionView();
        // Every keystroke and every submit restarts both loaders with the current query text, so
        // results narrow as the user types.
        if (searchView != null)
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    reloadCursors(Mycollection.this);
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    reloadCursors(Mycollection.this);
                    return true;
                }
            });

        return true;
    }


    /**
     * Static bridge so ad listeners holding this activity can fill the native ad view.
     */
    public static void populateNativeAdFor(Mycollection mycollection, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        mycollection.populateNativeAd(nativeAd,adView);
    }
    /**
     * Screen height in pixels, set by sizeAdFrame; stays 0 until that method runs.
     */
    public int screenheight = 0;
    /**
     * Scales the hybrid ad frame's height to the screen, treating 1280 px as the reference height.
     */
    public final void sizeAdFrame() {


        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenwidth = displaymetrics.widthPixels;
        screenheight = displaymetrics.heightPixels;
        adFrame = (FrameLayout) findViewById(R.id.hybridads);

        FrameLayout.LayoutParams adparams = (FrameLayout.LayoutParams) adFrame.getLayoutParams();
        // Integer arithmetic: on a 1920 px tall screen, 350 * 1920 / 1280 = 525 px; on a 2340 px
        // screen, 819000 / 1280 truncates to 639 px. The height is set on the existing layout
        // params object.
        adparams.height = ((350) * screenheight) / 1280;

    }

    /**
     * Fills a native ad view from the loaded ad. The media view and image view are sized from
     * screenheight, then only one of them is kept depending on whether the ad has video. Headline
     * and call-to-action are always set, icon and advertiser only when present, and the ad is
     * bound to the view last.
     */
    public final void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Get the video controller for the ad. One will always be provided, even if the ad doesn't
        // have a video asset.
        VideoController vc = nativeAd.getVideoController();

        // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
        // VideoController will call methods on this object when events occur in the video
        // lifecycle.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {

                super.onVideoEnd();
            }
        });


        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);


        // 140/1280 of the screen height, used as the height of both the media view and the image
        // view; for example 1920 px gives 140 * 1920 / 1280 = 210 px. If sizeAdFrame has not run,
        // screenheight is 0 and both heights become 0.
        int mediaviewWidth = (140 * screenheight) / 1280;
        String sizeMessage = ">>>>>media view size  = "+mediaviewWidth;
        LinearLayout.LayoutParams mediaviewParams = (LinearLayout.LayoutParams) mediaView.getLayoutParams();
        mediaviewParams.height = mediaviewWidth;
        LinearLayout.LayoutParams imageviewParams = (LinearLayout.LayoutParams) mainImageView.getLayoutParams();
        imageviewParams.height = mediaviewWidth;

        // Apps can check the VideoController's hasVideoContent property to determine if the
        // NativeAd has a video asset.
        if (vc.hasVideoContent()) {
            // Video ads render in the MediaView, so the static image view is removed.
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
            float aspectRatio = vc.getAspectRatio();
        } else {
            // Without a video asset, hide the MediaView and show the ad's first image, if any,
            // in the ImageView.
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            List<NativeAd.Image> images = nativeAd.getImages();
            // With an empty image list the image view is left without a drawable.
            if (images.size() > 0) {
                ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
            }
        }

        // Register the view used for each individual asset.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The headline is guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // A missing icon removes the icon view; VISIBLE is set again otherwise because the view
        // may have been hidden earlier.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Same pattern as the icon: hide the advertiser view when the ad has no advertiser, show
        // it again when one is present.
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Register the native ad object with the view.
        adView.setNativeAd(nativeAd);
    }

    // Colors the row by sound type and marks files in unsupported formats.
    public final void setSoundIcon(ImageView view, Cursor cursor) {
        // Flags are tested in a fixed order and only the first non-zero one sets the icon and row
        // colour; rows with none of the four flags keep their current look.
        if (cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_RINGTONE)) != 0) {
            view.setBackgroundResource(R.drawable.type_ringtone);
            ((View) view.getParent()).setBackgroundColor(getResources().getColor(R.color.type_bkgnd_ringtone));
        } else if (cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_ALARM)) != 0) {
            view.setBackgroundResource(R.drawable.type_alarm);
            ((View) view.getParent()).setBackgroundColor(getResources().getColor(R.color.type_bkgnd_alarm));
        } else if (cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_NOTIFICATION)) != 0) {
            view.setBackgroundResource(R.drawable.type_notification);
            ((View) view.getParent()).setBackgroundColor(getResources().getColor(R.color.type_bkgnd_notification));
        } else if (cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_MUSIC)) != 0) {
            view.setBackgroundResource(R.drawable.type_music);
            ((View) view.getParent()).setBackgroundColor(getResources().getColor(R.color.type_bkgnd_music));
        }

        // Runs after the type colours, so the unsupported colour overrides them. For example, a
        // music file in an unsupported format keeps the music icon but gets the unsupported
        // background.
        String filename = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
        if (!MediaFormat.isSupported(filename)) {
            ((View) view.getParent()).setBackgroundColor(getResources().getColor(R.color.type_bkgnd_unsupported));
        }
    }

    @SuppressWarnings("unchecked") @Override public void onActivityResult(
            int requestCode, int resultCode, Intent dataIntent) {

        // Only a successful edit result is forwarded, and this screen then closes. Any other result
        // code, or any other request code, leaves this activity's result unchanged.
        switch (requestCode) {
            case REQUEST_CODE_EDIT:
                if (resultCode != RESULT_OK) {
                    return;
                }
                setResult(RESULT_OK, dataIntent);
                finish();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Request codes for started activities and item ids for the row context menu.
     */
    private static final int REQUEST_CODE_EDIT = 1;
    private static final int REQUEST_CODE_CHOOSE_CONTACT = 2;
    private static final int EDIT = 4;
    private static final int DELETE = 5;
    private static final int SET_DEFAULT_CONTACT = 7;
    private static final int CHOOSE_SHARE_OPTION = 8;
    private static final int SET_DEFAULT_ALARM_AUDIO = 9;
    private static final int SET_DEFAULT_RINGTONE_AUDIO = 10;
    private static final int SET_DEFAULT_NOTIFICATION_AUDIO = 11;
    private static final int EMAIL = 12;
    /**
     * Set by sizeAdFrame from the hybridads view.
     */
    public FrameLayout adFrame;

    /**
     * Every branch reads the row at the adapter cursor's current position, through getSelectedUri
     * or directly. Handled items return true, and unknown ids go to the superclass.
     */
    @Override
    public boolean onContextItemSelected(MenuItem aItem) {
        AdapterContextMenuInfo menuInfoIn = (AdapterContextMenuInfo) aItem.getMenuInfo();

        switch (aItem.getItemId()) {
            case CHOOSE_SHARE_OPTION:{

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("audio/*");
                // getSelectedUri returns null when the cursor has no URI column, in which case the
                // share intent carries no stream.
                sendIntent.putExtra(Intent.EXTRA_STREAM, getSelectedUri());
                startActivity(Intent.createChooser(sendIntent, "Share via"));

                return true;
            }


            case EDIT: {
                String packageName = Mycollection.this.getPackageName();


                // The DATA column holds the file path, which is parsed as the intent's data URI.
                Cursor internalcursor = simpleCursorAdapter.getCursor();
                // And get the file path from the cursor
                String internalnFilename = internalcursor.getString(internalcursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));

                try {
                    Intent intent = new Intent(
                            Intent.ACTION_EDIT,
                            Uri.parse(internalnFilename));
                    // Lets the editor know whether this screen was launched to pick content; its
                    // result comes back through onActivityResult with REQUEST_CODE_EDIT.
                    intent.putExtra("was_get_content_intent", isGetContentAction);
                    // The editor is addressed by explicit class name inside this package, so no
                    // other app can receive the intent.
                    intent.setClassName(packageName, "com.renmevio.videotrimmer.videoeditor.videocutter.AudioCutter.RingdroidEditActivity");
                    startActivityForResult(intent, REQUEST_CODE_EDIT);

                } catch (Exception e) {


                    // Any failure to launch, such as a missing activity, is only logged, and the
                    // item still counts as handled.
                    Logger.e("Couldn't start editor");

                }
                return true;


            }

            case DELETE: {
                Cursor cursor = simpleCursorAdapter.getCursor();

                CharSequence message;
                // The message depends on whether the row's artist equals the app's own artist_name
                // string.
                if (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST))
                        .equals(getResources().getText(R.string.artist_name))) {
                    message = getResources().getText(R.string.confirm_delete_ringdroid);
                } else {
                    message = getResources().getText(R.string.confirm_delete_non_ringdroid);
                }

                CharSequence title;
                // Same flag order as setSoundIcon: ringtone, alarm, notification, then music, with
                // a generic title when none is set.
                if (cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_RINGTONE)) != 0) {
                    title = getResources().getText(R.string.delete_ringtone);
                } else if (cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_ALARM)) != 0) {
                    title = getResources().getText(R.string.delete_alarm);
                } else if (cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_NOTIFICATION)) != 0) {
                    title = getResources().getText(R.string.delete_notification);
                } else if (cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_MUSIC)) != 0) {
                    title = getResources().getText(R.string.delete_music);
                } else {
                    title = getResources().getText(R.string.delete_audio);
                }

                // The delete button hands off to DeleteFileListener and the cancel button to
                // NoOpDialogListener; the dialog can also be dismissed with back.
                new AlertDialog.Builder(this)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(R.string.delete_ok_button, new DeleteFileListener(this))
                        .setNegativeButton(R.string.delete_cancel_button, new NoOpDialogListener(this))
                        .setCancelable(true)
                        .show();
                return true;

            }


            case SET_DEFAULT_CONTACT:{
                return startContactChooser();
            }




            // Sets the system default from the selected row's URI. Doing so needs permission to
            // write system settings; without it the screen that grants it opens instead.
            case SET_DEFAULT_RINGTONE_AUDIO:
                // Returns true even without permission, so the item counts as handled while the
                // settings screen opens.
                if (!canWriteSettings())
                    return true;
                RingtoneManager.setActualDefaultRingtoneUri(
                        this,
                        RingtoneManager.TYPE_RINGTONE,
                        getSelectedUri());
                Toast toast_default_ringtone = Toast.makeText(this, getResources().getText(R.string.default_ringtone_success_message), Toast.LENGTH_SHORT);
                toast_default_ringtone.show();
                return true;


            case SET_DEFAULT_NOTIFICATION_AUDIO:
                if (!canWriteSettings())
                    return true;
                RingtoneManager.setActualDefaultRingtoneUri(
                        this,
                        RingtoneManager.TYPE_NOTIFICATION,
                        getSelectedUri());
                Toast toast_default_notification = Toast.makeText(this, getResources().getText(R.string.default_notification_success_message), Toast.LENGTH_SHORT);
                toast_default_notification.show();
                return true;


            case SET_DEFAULT_ALARM_AUDIO:
                if (!canWriteSettings())
                    return true;

                RingtoneManager.setActualDefaultRingtoneUri(
                        this,
                        RingtoneManager.TYPE_ALARM,
                        getSelectedUri());
                Toast toast_default_alarm = Toast.makeText(this, getResources().getText(R.string.default_alarm_success_message), Toast.LENGTH_SHORT);
                toast_default_alarm.show();
                return true;



            // The version name is looked up first; on failure a toast is shown and versionName
            // stays null.
            case EMAIL:{
                String versionName=null;
                try {
                    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    versionName = pInfo.versionName;
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Couldn't find correct VersionName", Toast.LENGTH_SHORT).show();
                }



                Intent intent=new Intent(Intent.ACTION_VIEW);

                // Builds a mailto: URI from the address in resources so that any mail app can
                // handle it.
                String uritext="mailto:"+(getResources().getString(R.string.EmailofAuthor));


                intent.setData(Uri.parse(uritext));
                // With no app able to handle mailto:, a toast appears instead of a crash.
                try {
                    Mycollection.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, R.string.no_mail_app, Toast.LENGTH_SHORT).show();
                }



                return true;
            }
            default:
                return super.onContextItemSelected(aItem);
        }
    }

    /**
     * The header shows the title of the row at the adapter cursor's current position.
     */
    @Override
    public void onCreateContextMenu(ContextMenu aMenu, View aView,
                                    ContextMenuInfo aMenuInfo) {
        super.onCreateContextMenu(aMenu, aView, aMenuInfo);
        Cursor cursor = simpleCursorAdapter.getCursor();

        String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
        aMenu.setHeaderTitle(title);


        // Group 0 holds actions on the file itself: edit, delete, share.
        aMenu.add(0, EDIT, 0, R.string.context_menu_edit);
        aMenu.add(0, DELETE, 0, R.string.context_menu_delete);
        aMenu.add(0, CHOOSE_SHARE_OPTION, 0, R.string.context_menu_share);

        // Group 1 holds actions that assign the sound elsewhere, plus email.
        aMenu.add(1, SET_DEFAULT_ALARM_AUDIO, 0, R.string.context_menu_default_alarm);
        aMenu.add(1, SET_DEFAULT_NOTIFICATION_AUDIO, 0, R.string.context_menu_default_notification);
        aMenu.add(1, SET_DEFAULT_RINGTONE_AUDIO, 0, R.string.context_menu_default_ringtone);

        aMenu.add(1, SET_DEFAULT_CONTACT, 0, R.string.context_menu_contact);

        aMenu.add(1, EMAIL, 0, R.string.context_menu_email);
    }



    /**
     * From API 23 writing system settings takes a right that the user grants in the system's
     * settings screen. Without it this opens that screen and returns false.
     */
    public final boolean canWriteSettings() {
        // Below API 23 the permission is granted at install time, so no check is needed.
        if (Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(this))
            return true;
        // The "package:" URI opens the permission screen for this app only.
        startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())));
        return false;
    }

    /**
     * Always returns true, including when the launch fails and is only logged.
     */
    public final boolean startContactChooser() {
        try {
            Intent intent = new Intent(
                    Intent.ACTION_EDIT,
                    getSelectedUri());

            // Explicit class name within this package; the selected row's URI is the intent data.
            intent.setClassName(getPackageName(),
                    "com.renmevio.videotrimmer.videoeditor.videocutter.AudioCutter.ContactActivity");
            startActivityForResult(intent, REQUEST_CODE_CHOOSE_CONTACT);

        } catch (Exception e) {
            Logger.e("Couldn't open Choose Contact window==" + e.toString());
        }
        return true;
    }


    /**
     * Builds the row's content URI from the constant URI column plus "/" and the row's _id. For
     * example, an external row with _id 42 gives the external content URI followed by "/42".
     * Returns null when no URI column is found.
     */
    public final Uri getSelectedUri() {

        Cursor cursor = simpleCursorAdapter.getCursor();
        // The merged cursor takes its column names from the loader projections, which hold the
        // quoted content URIs.
        int audioColumn = findAudioColumn(cursor);
        if(audioColumn==-1){
            return null;
        }

        // Reads at the cursor's current position, which must be on a valid row.
        String uri = cursor.getString(audioColumn);
        uri += "/" + cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
        return Uri.parse(uri);
    }

    // Finds the column holding the content URI, with or without surrounding quotes.
    public final int findAudioColumn(Cursor c) {
        // Internal URI is tried first, then external; for each, the bare name is tried before the
        // quoted one.
        List<String> names = Arrays.asList(
                MediaStore.Audio.Media.INTERNAL_CONTENT_URI.toString(),
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString()
        );
        for (String name : names) {
            int columnIndex = c.getColumnIndex(name);
            if (columnIndex >= 0)
                return columnIndex;
            columnIndex = c.getColumnIndex("\"" + name + "\"");
            if (columnIndex >= 0)
                return columnIndex;
        }
        // -1 means neither store's URI column was found under either form.
        return -1;
    }


    /**
     * Builds one media store query per loader id. Id 0 queries the internal store, id 1 the
     * external store, and any other id returns null. The WHERE clause keeps supported extensions,
     * drops paths containing espeak-data/scratch and, when a non-empty filter is given, requires
     * it to appear in title, artist or album.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String[] columns;
        Uri uri;

        switch (id) {
            case 0:
                uri = MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
                columns = INTERNAL_COLUMNS;
                break;
            case 1:
                uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                columns = EXTERNAL_COLUMNS;
                break;
            default:
                return null;
        }

        // Filled in the same order as the ? placeholders in the WHERE clause, which the query
        // depends on.
        List<String> queryArgs = new ArrayList<>();

        String[] ext = SupportedFormats.getSupportedExtensions();
        String where = "(";

        // One LIKE clause per extension, joined by OR; " OR " is added only once something follows
        // the opening "(". For example, with extensions a and b the clause becomes "(((_DATA LIKE
        // ?) OR (_DATA LIKE ?))) AND (_DATA NOT LIKE ?)" with arguments "%.a", "%.b",
        // "%espeak-data/scratch%".
        for (String s : ext) {
            queryArgs.add("%." + s);
            if (where.length() > 1)
                where += " OR ";
            where += "(_DATA LIKE ?)";
        }
        where += ")";

        //and disregard espeak-data files
        where = "("+where+")"+ " AND (_DATA NOT LIKE ?)";
        queryArgs.add("%espeak-data/scratch%");

        String filter = null;
        if (args != null) {
            filter = args.getString("filter");
        }

        // An empty filter string counts as no filter. A filter of "rock" becomes "%rock%" and is
        // added three times, once for each of title, artist and album.
        if (filter != null && filter.length() > 0) {
            filter = "%" + filter + "%";

            where = "(" + where + " AND "+ "((TITLE LIKE ?) OR (ARTIST LIKE ?) OR (ALBUM LIKE ?)))";
            queryArgs.add(filter);
            queryArgs.add(filter);
            queryArgs.add(filter);
        }


        // Sorted by the media store's default audio order; each loader runs this query off the
        // main thread.
        String[] queryArgsArray = queryArgs.toArray(new String[queryArgs.size()]);
        return new CursorLoader(this, uri, columns, where , queryArgsArray, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
    }




    /**
     * The handler is static, so removing every callback also cancels runnables posted by any other
     * instance still pending.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override public void onPause() {
        super.onPause();

    }

    /**
     * Called when a previously created loader has finished its load.
     */
    @Override public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Ids other than 0 or 1 are ignored.
        switch(loader.getId()) {
            case 0:
                internalCursor = data;
                break;
            case 1:
                externalCursor = data;
                break;
            default:
                return;
        }

        // Once both cursors are loaded, merge them together and show results
        if (internalCursor != null && externalCursor != null) {
            // Internal rows come first, then external rows; swapCursor returns the old cursor
            // without closing it.
            MergeCursor mergeCursor = new MergeCursor(new Cursor[] { internalCursor,
                    externalCursor });
            simpleCursorAdapter.swapCursor(mergeCursor);
        }
    }

    /**
     * Called when a previously created loader is being reset, thus making its
     * data unavailable.
     */
    @Override public void onLoaderReset(Loader<Cursor> loader) {
        // Clears the list whenever either loader resets.
        simpleCursorAdapter.swapCursor(null);
    }

    /**
     * Handles the share-app, rate and more-apps items; any other item returns false so normal
     * handling continues.
     */
    @Override public boolean onOptionsItemSelected(MenuItem aItem) {
        switch (aItem.getItemId()) {

            case R.id.action_application:

                // Plain-text share of a store link built from this app's package name.
                String ShereText = "Hey,I'm using this "+(getResources().getString(R.string.app_name))+" app and it is awesome.Just Install this app from PlayStore : "+"https://play.google.com/store/apps/details?id="+getPackageName();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);

                sharingIntent.setType("text/plain");

                sharingIntent.putExtra(Intent.EXTRA_TEXT, ShereText);
                startActivity(Intent.createChooser(sharingIntent,"Share via..."));

                return true;

            case R.id.action_rateUs:
            {
                // Tries the market: scheme first and falls back to the web store page when no app
                // handles it.
                Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // To count with Play market backstack, After pressing back button,
                // to taken back to our application, we need to add following flags to intent.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
                }
                return true;
            }
            case R.id.moreapp:{
                // The developer id is read from a string resource.
                String morelink = "https://play.google.com/store/apps/developer?id="+(getResources().getString(R.string.developerName));
                Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse(morelink));
                startActivity(i);

                return true;
            }

            default:
                    return false;
        }
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Forces these four items visible each time the menu is prepared.
        menu.findItem(R.id.action_rateUs).setVisible(true);
        menu.findItem(R.id.moreapp).setVisible(true);
        menu.findItem(R.id.action_show_all_audio).setVisible(true);
        menu.findItem(R.id.action_application).setVisible(true);

        return true;
    }

    /**
     * Shows a non-cancelable alert whose only button closes it; the activity itself stays open.
     */
    public final void showFailureAlert(CharSequence message) {
        new AlertDialog.Builder(this)
                .setTitle(getResources().getText(R.string.alert_title_failure))
                .setMessage(message)
                .setPositiveButton(
                        R.string.alert_ok_button,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.cancel();
                            }
                        })
                .setCancelable(false)
                .show();
    }
}
