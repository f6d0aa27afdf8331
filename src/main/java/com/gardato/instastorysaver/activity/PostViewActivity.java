/*
 * Shows one feed item passed in the launching intent, either an image or a looping video, and lets
 * the user download, share or repost it. Downloads go through the system DownloadManager.
 * startDownload stores the expected local path and the request id in fields. The receiver
 * registered in onCreate checks that id, saves the item in the downloads database and, if a share
 * or repost was requested, runs it on the finished file. Share and repost first look in the
 * database and reuse a recorded file; otherwise they show a blocking dialog, set a pending flag
 * and download. An interstitial ad is requested at start and shown after a plain download.
 */
package com.gardato.instastorysaver.activity;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.gardato.instastorysaver.R;
import com.gardato.instastorysaver.model.FeedNodeModel;

import config.Paths;

import database.DownloadsDatabase;

import databinding.PostViewBinding;

import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.UUID;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Player;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

public class PostViewActivity extends AppCompatActivity {

    private PostViewBinding binding;
    private SimpleExoPlayer player;
    String lastAction = "";
    private DataSource.Factory dataSourceFactory;
    /**
     * Assigned in startDownload and read by downloadSucceeded.
     */
    private DownloadManager downloadManager;
    /**
     * Id of the most recently enqueued request, or -1 before any. Each new download replaces it,
     * so the receiver ignores the completion of an earlier request.
     */
    private long downloadId = -1L;
    /**
     * Read from the "user" extra in onCreate. Its id is the key for every database lookup in this
     * class.
     */
    private FeedNodeModel feedNode;
    /**
     * Created anew by each share or repost that must download first. The receiver dismisses it
     * when that download completes or fails.
     */
    private ProgressDialog progressDialog;
    /**
     * Tell the receiver what to do with the finished file. The share and repost handlers set
     * exactly one of them to true before starting a download.
     */
    private boolean repostPending = false, sharePending = false;
    /**
     * Local path from the latest startDownload. The receiver reads it to save, share or repost.
     */
    private String downloadedPath = "";
    /**
     * Null until an ad loads. It is set back to null when the ad is shown or fails to load, so
     * each loaded ad is shown at most once.
     */
    private InterstitialAd interstitialAd;
    /**
     * Created in onCreate after showMedia and loadAd. All button handlers and the receiver read
     * it.
     */
    private DownloadsDatabase downloadDb;




    // Download manager for the files
    private void startDownload(String url) {
        String fileName;
        String finalFileName;
        File direct;
        // Directory under the external storage root. It is created below, but the DownloadManager
        // target is set separately under the public Downloads directory, and this value is
        // otherwise only logged.
        String destination = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Insta Story Saver/";

        direct = new File(destination);
        // Random base name: "MediaFile" plus the first 10 characters of a UUID string, i.e. eight
        // hex digits, the hyphen and one more digit, e.g. MediaFile1b4e28ba-2.
        finalFileName = "MediaFile"+UUID.randomUUID().toString().substring(0,10);



        if (!direct.exists()) {
            direct.mkdirs();
        }
        fileName = "/" + finalFileName;
        if (url.contains(".jpg")) {
            fileName = fileName + ".jpg";
            finalFileName+=".jpg";
        }
        else{
            fileName = fileName + ".mp4";
            finalFileName+=".mp4";
        }


        // Kept in a field because downloadSucceeded queries this same manager for the request id.
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // Allows mobile or Wi-Fi but not roaming. The generated file name is the title shown in
        // the notification.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI)
                .setAllowedOverRoaming(false)
                .setTitle(finalFileName)
                .setDescription("Downloading");

        // The final location is <public Downloads>/Insta Story Saver/<name>, e.g. Downloads/Insta
        // Story Saver/MediaFile1b4e28ba-2.mp4.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                "/Insta Story Saver" + fileName);
        Log.d("FILE_PATH", destination+finalFileName);
        Log.d("FILE_PATH", Paths.downloadDir+finalFileName);
        // The system notification stays after the download completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        Toast.makeText(this, "Download Started", Toast.LENGTH_SHORT).show();

        // Built from Paths.downloadDir rather than from destination. It is set before enqueue so the
        // receiver has it even if the download finishes quickly.
        downloadedPath = Paths.downloadDir + "/" + finalFileName;
        // enqueue returns at once. Completion arrives later as an ACTION_DOWNLOAD_COMPLETE
        // broadcast handled by downloadReceiver.
        downloadId= downloadManager.enqueue(request);



    }

    /**
     * Registered in onCreate and unregistered in onDestroy, so it only hears completions while
     * this activity exists. The system sends this broadcast for downloads started by any request,
     * which is why the id is compared first.
     */
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this screen's latest download counts, and a failed one is neither saved nor
            // shared.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) return;
            // The dialog exists only when share or repost started this download, so it is
            // dismissed only when one of their flags is set. Both flags are cleared on failure.
            if (!downloadSucceeded()) {
                if (sharePending || repostPending) progressDialog.dismiss();
                repostPending = false;
                sharePending = false;
                Toast.makeText(PostViewActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(PostViewActivity.this, "Download completed", Toast.LENGTH_SHORT).show();
            // The row is written before sharing or reposting, so a later tap finds the file in the
            // database instead of downloading again.
            saveDownload();
            // Share wins if both flags are set, though the click handlers set only one of them.
            if (sharePending) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                share(downloadedPath);
            } else  if (repostPending) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                repost(downloadedPath);
            }
        }
    };

    /**
     * Reads the status row for downloadId. Returns false when no row comes back, e.g. for a
     * removed request, or when the status is anything other than STATUS_SUCCESSFUL, such as
     * STATUS_FAILED.
     */
    private boolean downloadSucceeded() {
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        boolean succeeded = cursor.moveToFirst()
                && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
        cursor.close();
        return succeeded;
    }


    /**
     * Chooses the view by __typename. The two image names load sourceUrl into imageView; the two
     * video names start playback of sourceUrl. Any other name shows nothing and leaves the
     * progress bar as it was.
     */
    private void showMedia(FeedNodeModel feedNode) {
        Log.d("Check_the_item_id", "ID : "+feedNode.id);

        if (feedNode.__typename.equals("GraphImage") || feedNode.__typename.equals("GraphStoryImage")) {
            binding.progressBar.setVisibility(View.VISIBLE);
            // Both listener callbacks return false, which lets Glide go on to put the image, or
            // the error drawable on failure, into imageView. The listener only hides the progress
            // bar. The result is cached on disk.
            Glide.with(this).load(feedNode.sourceUrl).listener(new RequestListener<Drawable>() {

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    binding.progressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    binding.progressBar.setVisibility(View.GONE);
                    return false;
                }
            }).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.ic_baseline_image_not_supported_24).into(binding.imageView);
            binding.imageView.setVisibility(View.VISIBLE);
            binding.playerView.setVisibility(View.GONE);
        } else if (feedNode.__typename.equals("GraphVideo") || feedNode.__typename.equals("GraphStoryVideo")) {
            binding.progressBar.setVisibility(View.VISIBLE);
            // playVideo is called only from the thumbnail callbacks, once the thumbnail has loaded
            // or failed.
            Glide.with(this).load(feedNode.thumbnailUrl).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.ic_baseline_image_not_supported_24).into(new CustomTarget<Drawable>() {

                // The thumbnail drawable is not placed in any view here. Loading it only decides
                // when the video starts.
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    binding.progressBar.setVisibility(View.GONE);
                    playVideo(feedNode.sourceUrl);

                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // The video plays even without its thumbnail.
                    onResourceReady(errorDrawable, null);
                }

                // Nothing to release, since the drawable is never kept.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
            binding.imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new player on each call and attaches it to playerView. The field is released in
     * onBackPressed, in the back button handler and in onDestroy.
     */
    private void playVideo(String url) {
        Log.e("playerView", url);

        player = new SimpleExoPlayer.Builder(this).build();

        dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "mediaPlayerSample"));
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
        // Prepares a progressive single-file source. playWhenReady starts playback once enough is
        // buffered, and REPEAT_MODE_ONE loops the same item.
        player.prepare(mediaSource, false, false);
        player.setPlayWhenReady(true);
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        // A transparent shutter keeps whatever lies behind the player view visible until the first
        // frame renders.
        binding.playerView.setShutterBackgroundColor(Color.TRANSPARENT);
        binding.playerView.setPlayer(player);
        binding.playerView.requestFocus();
        binding.playerView.setVisibility(View.VISIBLE);
    }



   /**
    * Starts SDK initialization and requests one interstitial. The result arrives asynchronously,
    * so interstitialAd may still be null when the download button is pressed; in that case no ad
    * is shown.
    */
   private void loadAd() {
        // Initialize the ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        InterstitialAd.load(this,"YOUR_AD_UNIT_ID", new AdRequest.Builder().build(),
            new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    Log.d("TMAD", "ITs Enter to add loaded");
                    // Stored so showInterstitial can find it. The full-screen callback below
                    // clears it once shown.
                    PostViewActivity.this.interstitialAd = interstitialAd;

                    PostViewActivity.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("TAG", "The ad failed to show.");
                        }

                        // Clearing the reference here means a second download on this screen shows
                        // no ad, since loadAd runs only from onCreate.
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            PostViewActivity.this.interstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Log.d("TMAD", "ITs Enter to : failed to load"+loadAdError);
                    PostViewActivity.this.interstitialAd = null;
                }
            });
    }

    /**
     * Adds one row keyed by feedNode.id with the item's details and downloadedPath. If the id is
     * already present, only a toast is shown and the stored path is not updated.
     */
    private void saveDownload(){
        if (downloadDb.isDownloaded(feedNode.id)){
            Toast.makeText(this, "Already Downloaded", Toast.LENGTH_SHORT).show();
        }
        else {
            downloadDb.addDownload(feedNode.id, feedNode.userName, feedNode.fullName, feedNode.sourceUrl, downloadedPath, feedNode.text, feedNode.userProfilePicture);
        }
    }

    /**
     * Sends the local file at url through a chooser restricted to the single package named below.
     * getApplicationInfo throws NameNotFoundException when that package is not installed. The
     * catch turns that, and any other failure, into a toast.
     */
    private void repost(String url) {
        try {
            String type = "";
            if (url.contains(".mp4")) {
                type = "video/*";

            } else {
                type = "image/*";
            }
            PackageManager packageManager = getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo("com.instagram.android", 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (info.enabled) {
                    Log.d("CHECKP","isVailid Statement");
                    Intent share = new Intent(Intent.ACTION_SEND);

                    File newFile = new File(url);
                // getUriForFile throws IllegalArgumentException if no provider with authority
                // "<package>.provider" covers this file, and the catch then shows the toast.
                Uri contentUri = FileProvider.getUriForFile(PostViewActivity.this, getApplicationContext().getPackageName() + ".provider", newFile);

                share.setType(type);
                    share.setPackage("com.instagram.android");
                    share.putExtra(Intent.EXTRA_STREAM, contentUri);
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(share, "Repost"));
                } else {
                    Toast.makeText(this, "Instagram is not found on this device", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (info.enabled) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType(type);
                    share.setPackage("com.instagram.android");
                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(url)));
                    startActivity(Intent.createChooser(share, "Repost"));
                } else {
                    Toast.makeText(this, "Instagram is not found on this device", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            Log.d("CHECKP", e.toString());
            Toast.makeText(this, "This feature is not supported to this device", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same URI handling as repost, but with no target package, so the chooser lists every app that
     * accepts the type.
     */
    private void share(String url) {

        try {
            String type = "";
            if (url.contains(".mp4")) {
                type = "video/*";

            } else {
                type = "image/*";
            }


            PackageManager packageManager = getPackageManager();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Log.d("CHECKP","isVailid Statement");
                    Intent share = new Intent(Intent.ACTION_SEND);
                    File newFile = new File(url);

                Uri contentUri = FileProvider.getUriForFile(PostViewActivity.this, getApplicationContext().getPackageName() + ".provider", newFile);

                share.setType(type);
                    share.putExtra(Intent.EXTRA_STREAM, contentUri);
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(share, "Share as"));
            } else {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType(type);
                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(url)));
                    startActivity(Intent.createChooser(share, "Share as"));


            }
        } catch (Exception e) {
            Log.d("CHECKP", e.toString());
            Toast.makeText(this, "This feature not supported for this device!",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Shows the ad only if one has loaded and has not been shown yet.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        Log.d("TMAD", "ITs Enter to : 2");
        if (interstitialAd != null) {
            interstitialAd.show(PostViewActivity.this);
        }
    }

    /**
     * Releases the player only when a video was shown. playerView becomes visible only in
     * playVideo, right after the player is created.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (binding.playerView.getVisibility() == View.VISIBLE) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PostViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The launching intent must carry a FeedNodeModel under "user". If the extras or that key
        // are missing, this throws before the buttons are wired.
        final Bundle extras = getIntent().getExtras();
         feedNode = (FeedNodeModel) extras.get("user");
        Log.d("POST_VIEW", feedNode.sourceUrl);
        showMedia(feedNode);
        loadAd();
        downloadDb=new DownloadsDatabase(PostViewActivity.this);


        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Releases the player before finishing so video playback stops with the screen.
                if (binding.playerView.getVisibility() == View.VISIBLE) {
                    player.release();
                    player = null;
                    finish();
                } else {
                    finish();
                }
            }
        });
        binding.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastAction="Download";
                // A plain download shows no dialog and sets no flag, so the receiver only saves
                // the row. The ad is shown right after the request is enqueued.
                if (downloadDb.isDownloaded(feedNode.id)){
                    Toast.makeText(PostViewActivity.this, "Already Downloaded", Toast.LENGTH_SHORT).show();
                }
                else{
                    startDownload(feedNode.sourceUrl);
                    showInterstitial();
                }
            }
        });
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Three cases. Recorded with the file present: share at once. Recorded but the
                // file is gone: delete the stale row and download again. Not recorded: download.
                // Both download paths block the screen with a non-cancelable dialog until the
                // receiver dismisses it.
                if (downloadDb.isDownloaded(feedNode.id)){
                    Log.d("CHECK_SHARED_LINK", "  : "+downloadDb.getFilePath(feedNode.id));
                    File f=new File(downloadDb.getFilePath(feedNode.id));
                    if (f.exists()){
                        share(downloadDb.getFilePath(feedNode.id));
                    }
                    else{
                        String m=downloadDb.getFilePath(feedNode.id);
                        // Deleting the old row first lets saveDownload add a fresh one with the
                        // new path when this download finishes. Otherwise isDownloaded would still
                        // be true and only a toast would show.
                        downloadDb.deleteByPath(m);
                        progressDialog = new ProgressDialog(PostViewActivity.this);
                        progressDialog.setMessage("Waiting to download");
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        repostPending = false;
                        sharePending = true;
                        startDownload(feedNode.sourceUrl);
                    }
                }
                else{
                    progressDialog = new ProgressDialog(PostViewActivity.this);
                    progressDialog.setMessage("Waiting to download");
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    repostPending = false;
                    sharePending = true;
                    startDownload(feedNode.sourceUrl);
                }
            }
        });
        binding.repostButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike share, a recorded path is reposted without checking that the file still
                // exists.
                if (downloadDb.isDownloaded(feedNode.id)){
                    Log.d("CHECK_SHARED_LINK", "  : "+downloadDb.getFilePath(feedNode.id));
                    repost(downloadDb.getFilePath(feedNode.id));
                }
                else {
                    progressDialog = new ProgressDialog(PostViewActivity.this);
                    progressDialog.setMessage("Waiting to download");
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    repostPending = true;
                    sharePending = false;
                    startDownload(feedNode.sourceUrl);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate. Unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(downloadReceiver);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onPause() {
        // Pauses playback while the screen is not in front. onResume always restarts it, whether
        // or not it was playing before.
        if (player != null && player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
        super.onResume();
    }
}
