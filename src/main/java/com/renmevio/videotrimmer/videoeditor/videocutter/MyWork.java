/*
 * Lists the video files in InterstitialAdManager.storagePath whose extension VideoFormatProvider
 * supports, newest first, and shows a placeholder text when there are none. videoPaths holds full
 * paths in the same order as the displayed names, so the item click listener can map a tapped row
 * to its file and, through openResultFor, open ResultActivity with it as "uriPath". A native ad
 * fills a display-sized area, and InterstitialAdManager.showAd is called on every create.
 */
package com.renmevio.videotrimmer.videoeditor.videocutter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import app.ads.ui.InterstitialAdManager;
import app.media.format.VideoFormatProvider;
import app.ui.listeners.MyWorkBannerAdListener;
import app.ui.listeners.MyWorkItemClickListener;
import app.ui.listeners.MyWorkNativeAdListener;
import app.ui.listeners.MyWorkUnifiedAdListener;

import com.renmevio.videotrimmer.videoeditor.videocutter.Commonclasses.About;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the videos saved in the storage folder, newest first; a tap opens ResultActivity for one.
 */
public class MyWork extends Activity {

    /**
     * Filled once in onCreate; entry i is the file whose name is row i of the list.
     */
    public ArrayList<String> videoPaths = new ArrayList<>();

    public static void openResultFor(MyWork work, String path) {
        Intent intent = new Intent(work, ResultActivity.class);
        intent.putExtra("uriPath", path);
        work.startActivity(intent);
    }

    /**
     * Lets the ad listeners fill the native ad view through About's binder.
     */
    public static void populateNativeAdFor(MyWork work, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        About.bindNativeAd(work, nativeAd, adView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_work);

        final List<String> extensions = Arrays.asList(VideoFormatProvider.getProvider().getExtensions());
        File[] videos = new File(InterstitialAdManager.storagePath).listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                // Lowercased so "CLIP.MP4" matches an extension listed as "mp4". The text after
                // the last dot is the extension; a name with no dot is compared whole, since
                // lastIndexOf gives -1.
                String name = file.getName().toLowerCase();
                return file.isFile() && extensions.contains(name.substring(name.lastIndexOf('.') + 1));
            }
        });
        // listFiles returns null when the folder is missing or can't be listed; an empty array
        // sends the rest of onCreate down the empty-list path.
        if (videos == null) {
            videos = new File[0];
        }
        Arrays.sort(videos, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Comparing b before a sorts by modification time descending, so the newest file
                // becomes row 0.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        ArrayList<String> names = new ArrayList<>();
        for (File video : videos) {
            videoPaths.add(video.getPath());
            names.add(video.getName());
        }
        ListView list = (ListView) findViewById(R.id.videoList);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new MyWorkItemClickListener(this, videoPaths));
        // The empty text shows only when no file passed the filter.
        findViewById(R.id.emptyText).setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        FrameLayout.LayoutParams adParams = (FrameLayout.LayoutParams) findViewById(R.id.hybridads).getLayoutParams();
        // The ad height is 350/1280 of the screen height, so a 1920 px screen gives 525 px;
        // integer division rounds down.
        adParams.height = metrics.heightPixels * 350 / 1280;
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_admob_ad));
        builder.forUnifiedNativeAd(new MyWorkUnifiedAdListener(this));
        builder.withAdListener(new MyWorkBannerAdListener(this));
        builder.withAdListener(new MyWorkNativeAdListener(this)).build().loadAd(new AdRequest.Builder().build());
        InterstitialAdManager.showAd();
    }
}
