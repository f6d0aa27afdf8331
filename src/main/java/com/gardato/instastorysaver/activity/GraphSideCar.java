/*
 * Displays one carousel post item by item, letting the user swipe between its images and videos
 * and download, share or repost the item on screen. onCreate reads the post from the launching
 * intent, shows index 0 and wires the buttons; swipes go through the gesture detector to
 * showNextItem or showPreviousItem, which move currentIndex and call showItem. Every download goes
 * through downloadFile, which enqueues a DownloadManager request and remembers its id, path and
 * item index. downloadReceiver later checks that id, records the item in DownloadsDatabase and, if
 * a share or repost was requested, hands the stored path to shareFile or repostToInstagram.
 */
package com.gardato.instastorysaver.activity;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.gardato.instastorysaver.R;
import com.gardato.instastorysaver.model.FeedNodeModel;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;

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

import config.Paths;

import database.DownloadsDatabase;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Player;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import databinding.GraphSideCarBinding;

public class GraphSideCar extends AppCompatActivity {
    /**
     * Index into feedNode.feedNodeModel of the item on screen; stays within 0 to itemCount - 1
     * because only showNextItem and showPreviousItem change it, and both check the bounds.
     */
    private int currentIndex = 0;
    /**
     * Number of carousel items, read once in onCreate and used as the upper bound for swipes.
     */
    private int itemCount;
    private GestureDetector gestureDetector;
    private SimpleExoPlayer player;
    private GraphSideCarBinding binding;
    private DataSource.Factory dataSourceFactory;
    private FeedNodeModel feedNode;
    private ProgressDialog progressDialog;
    private DownloadManager downloadManager;
    /**
     * Id of the latest enqueued download; -1 until the first enqueue. Each new download overwrites
     * it, so the receiver only reacts to the most recent one.
     */
    private long downloadId = -1;
    /**
     * Set by the repost or share buttons before a download so the receiver knows what to do with
     * the finished file; at most one is true at a time.
     */
    private boolean repostPending = false, sharePending = false;
    private String lastFilePath = "";
    /**
     * The carousel index of the most recent downloadFile call, so its row is saved for the item
     * that was downloaded even after a swipe.
     */
    private int downloadIndex;
    /**
     * Null until an ad has loaded, and set back to null once it has been shown or has failed to
     * load.
     */
    private InterstitialAd interstitialAd;
    private DownloadsDatabase database;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The player is released only if it is set to play, so a paused player is left for
        // onDestroy.
        if (player != null) {
            if (player.getPlayWhenReady()) {
                player.release();
                player = null;
            }
        }
    }

    String action = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GraphSideCarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The post arrives as the serializable extra "user"; this activity reads it only here.
        feedNode = (FeedNodeModel) getIntent().getExtras().get("user");
        gestureDetector = new GestureDetector(this, new GestureListener());
        itemCount = feedNode.feedNodeModel.size();
        database = new DownloadsDatabase(this);
        // Shows item 0 before any button can be pressed, so currentIndex and the view agree from
        // the start.
        showItem(feedNode, currentIndex);

        // The ad is requested only here, so at most one interstitial is shown for each instance of
        // this screen.
        loadInterstitialAd();

        binding.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                action = "Download";
                // The database is keyed by the item's id, so an item already recorded is not
                // downloaded again from this button.
                if (database.isDownloaded(feedNode.feedNodeModel.get(currentIndex).id)) {
                    Toast.makeText(GraphSideCar.this, "Already Downloaded", Toast.LENGTH_SHORT).show();
                } else {
                    downloadFile(feedNode.feedNodeModel.get(currentIndex).sourceUrl);
                    // The ad is shown right after enqueueing, while the download runs in the
                    // background.
                    showInterstitialAd();

                }
            }
        });

        binding.repostButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A recorded item is reposted straight from its stored path without checking that
                // the file still exists, unlike the share button.
                if (database.isDownloaded(feedNode.feedNodeModel.get(currentIndex).id)) {
                    Log.d("CHECK_SHARED_LINK", "  : " + database.getFilePath(feedNode.id));
                    repostToInstagram(database.getFilePath(feedNode.feedNodeModel.get(currentIndex).id));
                } else {
                    progressDialog = new ProgressDialog(GraphSideCar.this);
                    progressDialog.setMessage("Waiting to download");
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // Marks the download as one to repost; the blocking dialog stays up until
                    // downloadReceiver dismisses it.
                    repostPending = true;
                    sharePending = false;
                    downloadFile(feedNode.feedNodeModel.get(currentIndex).sourceUrl);
                }
            }
        });

        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (database.isDownloaded(feedNode.feedNodeModel.get(currentIndex).id)) {

                    Log.d("CHECK_SHARED_LINK", "  : " + database.getFilePath(feedNode.feedNodeModel.get(currentIndex).id));
                    File file = new File(database.getFilePath(feedNode.feedNodeModel.get(currentIndex).id));
                    // The row can outlive the file, for example if the user deleted it, so
                    // existence is checked before sharing.
                    if (file.exists()) {
                        shareFile(database.getFilePath(feedNode.feedNodeModel.get(currentIndex).id));
                    } else {
                        String filePath = database.getFilePath(feedNode.feedNodeModel.get(currentIndex).id);
                        // The stale row is removed first; otherwise saveToDatabase would find the
                        // id already recorded and not store the new path.
                        database.deleteByPath(filePath);
                        progressDialog = new ProgressDialog(GraphSideCar.this);
                        progressDialog.setMessage("Waiting to download");
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        repostPending = false;
                        sharePending = true;
                        downloadFile(feedNode.feedNodeModel.get(currentIndex).sourceUrl);
                    }
                } else {
                    // Same waiting flow as the repost button, but with sharePending set so the
                    // receiver shares instead.
                    progressDialog = new ProgressDialog(GraphSideCar.this);
                    progressDialog.setMessage("Waiting to download");
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    repostPending = false;
                    sharePending = true;
                    downloadFile(feedNode.feedNodeModel.get(currentIndex).sourceUrl);
                }

            }
        });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Playback is released before finishing, under the same condition as
                // onBackPressed.
                if (player != null) {
                    if (player.getPlayWhenReady()) {
                        player.release();
                        player = null;
                    }
                }
                finish();
            }
        });

        // Registered last in onCreate and unregistered in onDestroy, so completion broadcasts are
        // only handled while this screen exists.
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private void downloadFile(final String url) {
        // This folder at the root of external storage is created but is not the download
        // destination, which is set below in the public Downloads directory.
        String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Insta Story Saver/";

        File folder = new File(folderPath);

        // The name is "MediaSaver" plus the first 10 characters of a random UUID, which include
        // one hyphen at position 8, so two downloads almost never share a name.
        String fileName = "MediaSaver" + UUID.randomUUID().toString().substring(0, 10);

        if (!folder.exists()) {
            folder.mkdirs(); // Create the directory if it doesn't exist
        }

        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // The extension is chosen by a plain substring test: a URL containing ".jpg" anywhere,
        // query included, gets ".jpg", and every other URL gets ".mp4".
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI)
                .setAllowedOverRoaming(false)
                .setTitle(fileName + (url.contains(".jpg") ? ".jpg" : ".mp4"))
                .setDescription("Downloading")
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/Insta Story Saver/" + (fileName + (url.contains(".jpg") ? ".jpg" : ".mp4")));

        Log.d("FILE_PATH", folderPath + (fileName + (url.contains(".jpg") ? ".jpg" : ".mp4")));

        Log.d("FILE_PATH", Paths.downloadDir + (fileName + (url.contains(".jpg") ? ".jpg" : ".mp4")));

        // The system notification stays visible while downloading and after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        Toast.makeText(this, "Download Started", Toast.LENGTH_SHORT).show();

        // This is the path the receiver shares or reposts and that saveToDatabase stores. It is
        // built from Paths.downloadDir, not from folderPath.
        lastFilePath = Paths.downloadDir + "/" + (fileName + (url.contains(".jpg") ? ".jpg" : ".mp4"));
        // Recorded before enqueueing so a swipe during the download cannot change which item the
        // receiver saves.
        downloadIndex = currentIndex;

        // enqueue returns the id that the receiver and downloadSucceeded match against.
        downloadId = downloadManager.enqueue(request);
    }

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // onReceive runs on the main thread for a receiver registered this way, so showing
            // toasts and dismissing the dialog here is allowed. Only this screen's latest download
            // counts, and a failed one is neither saved nor shared.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) return;
            if (!downloadSucceeded()) {
                // The dialog is dismissed only when one was shown for a pending share or repost; a
                // plain download has none.
                if (sharePending || repostPending) progressDialog.dismiss();
                repostPending = false;
                sharePending = false;
                Toast.makeText(GraphSideCar.this, "Download failed", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(GraphSideCar.this, "Download completed", Toast.LENGTH_SHORT).show();
            // The item is recorded before sharing or reposting, so a second tap finds it in the
            // database.
            saveToDatabase();
            if (sharePending) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                shareFile(lastFilePath);
            } else if (repostPending) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                repostToInstagram(lastFilePath);
            }
            // A share or repost is done once; a later plain download only gets recorded.
            repostPending = false;
            sharePending = false;
        }
    };

    private boolean downloadSucceeded() {
        // Looks up the single row for downloadId. An empty cursor, for example after the download
        // was removed, counts as failure, as does any status other than STATUS_SUCCESSFUL.
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        boolean succeeded = cursor.moveToFirst()
                && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
        // Closed before returning, so the cursor is not held open.
        cursor.close();
        return succeeded;
    }

    private void showItem(FeedNodeModel node, int index) {

        // Only posts whose type is "GraphSidecar" are displayed; any other type leaves the view
        // unchanged.
        if (node.__typename.equals("GraphSidecar")) {



            // Both image type names are shown through Glide in the image view; every other child
            // type is treated as a video.
            if (node.feedNodeModel.get(index).__typename.equals("GraphImage") || node.feedNodeModel.get(index).__typename.equals("GraphStoryImage")) {
                // Stops any video from the previous item before the image replaces it.
                releasePlayer();
                binding.imageView.invalidate();
                Glide.with(this)
                        .load(node.feedNodeModel.get(index).sourceUrl).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.ic_launcher).into(binding.imageView);
                binding.imageView.setVisibility(View.VISIBLE);
                // Hiding the player view here means a later releasePlayer call does nothing until
                // playVideo shows it again.
                binding.playerView.setVisibility(View.GONE);
                Log.d("CHECKTheGRAPSSIDECAR", "url : " + node.feedNodeModel.get(index).sourceUrl);

            } else {
                Log.d("CHECKTheGRAPSSIDECAR", "url : " + node.feedNodeModel.get(index).sourceUrl);

                // Releases the previous item's player right away; the callback below releases
                // again in case another player was started meanwhile.
                releasePlayer();
                // Playback starts once the video thumbnail has loaded
                Glide.with(this)
                        .load(node.feedNodeModel.get(index).thumbnailUrl).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.ic_launcher).into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                // A thumbnail that arrives after a swipe to another item starts
                                // nothing, and a repeated one replaces the player it started.
                                if (index == currentIndex) {
                                    releasePlayer();
                                    playVideo(node.feedNodeModel.get(index).sourceUrl);
                                }
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                // The video plays even without its thumbnail.
                                onResourceReady(errorDrawable, null);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }
                        });

                // The player view is only made visible later, by playVideo, once the thumbnail
                // step has finished.
                binding.imageView.setVisibility(View.VISIBLE);
            }
        }

    }

    private void playVideo(String url) {
        Log.e("playerView", url);
        // A new player is built on every call, so callers release the old one first to avoid two
        // players at once.
        player = new SimpleExoPlayer.Builder(this).build();
        dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "mediaPlayerSample"));
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
        // Passing false for both flags keeps the position and state of the freshly built player,
        // which start at the beginning.
        player.prepare(videoSource, false, false);
        player.setPlayWhenReady(true);
        // REPEAT_MODE_ONE loops the current video until the player is paused or released.
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        binding.playerView.setShutterBackgroundColor(Color.TRANSPARENT);
        binding.playerView.setPlayer(player);
        binding.playerView.requestFocus();
        binding.playerView.setVisibility(View.VISIBLE);
    }


    private void loadInterstitialAd() {

        // The listener ignores the result; loading does not wait for initialization to complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("TMAD", "ITs Enter to : failed to load" + loadAdError);
                // With the reference cleared, showInterstitialAd does nothing after a failed load.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                Log.d("TMAD", "ITs Enter to add loaded");
                interstitialAd = ad;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared on show, so the same ad object is never shown twice.
                        interstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }
        });
    }

    /**
     * The row is keyed by the item at downloadIndex, the one that was downloaded, and it stores
     * lastFilePath as its location.
     */
    private void saveToDatabase() {

        // A duplicate id only produces a toast; the existing row and its path are kept.
        if (database.isDownloaded(feedNode.feedNodeModel.get(downloadIndex).id)) {
            Toast.makeText(this, "Already Downloaded", Toast.LENGTH_SHORT).show();
        } else {
            database.addDownload(feedNode.feedNodeModel.get(downloadIndex).id, feedNode.feedNodeModel.get(downloadIndex).userName,
                    feedNode.feedNodeModel.get(downloadIndex).fullName,
                    feedNode.feedNodeModel.get(downloadIndex).sourceUrl,
                    lastFilePath, feedNode.feedNodeModel.get(downloadIndex).text, feedNode.feedNodeModel.get(downloadIndex).userProfilePicture);

        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // Vertical drift is measured as a distance, while horizontal travel keeps its sign
                // to tell the direction apart.
                float diffY = Math.abs(e1.getY() - e2.getY());
                float diffX = e1.getX() - e2.getX();
                // A fling drifting more than 200 pixels vertically is ignored, so up and down
                // swipes never change the item.
                if (diffY > 200) {
                    return false;
                } else {
                    // A finger moving left, e.g. from x 500 to x 300, gives diffX 200, above 120,
                    // and with more than 200 pixels per second of horizontal speed shows the next
                    // item; the mirror case shows the previous one.
                    if (diffX > 120 && Math.abs(velocityX) > 200)
                        showNextItem();
                    else if (-diffX > 120 && Math.abs(velocityX) > 200)
                        showPreviousItem();
                }
            } catch (Exception exc) {
                // Any exception while reading the events is logged and the fling is dropped.
                Log.e("GRAPH_SIDECAR", "Error on gestures");
            }
            // Always reports the fling as unhandled, even after changing the item.
            return false;
        }
    }

    private void showNextItem() {
        // On the last item the index stays put and only a toast is shown.
        if (currentIndex != (itemCount - 1)) {
            ++currentIndex;
            showItem(feedNode, currentIndex);
        } else {
            Toast.makeText(GraphSideCar.this, "No more item", Toast.LENGTH_SHORT).show();
        }
    }

    private void showPreviousItem() {
        // At index 0 the same item is shown again instead of moving.
        if (currentIndex == 0) {
            showItem(feedNode, currentIndex);
        } else {
            --currentIndex;
            showItem(feedNode, currentIndex);
        }
    }

    @Override
    protected void onPause() {
        if (player != null) {
            if (player.getPlayWhenReady()) {
                // Playback is paused rather than released, so onResume can continue with the same
                // player.
                player.setPlayWhenReady(false);
            }
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            // Any remaining player resumes, whether or not it was playing before the pause.
            player.setPlayWhenReady(true);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration at the end of onCreate.
        unregisterReceiver(downloadReceiver);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            // the gesture has been processed
            return true;
        }
        // the event wasn't recognized, returning call to super
        return super.onTouchEvent(event);
    }

    private void releasePlayer() {
        // The player is released only while its view is visible; a player whose view is hidden is
        // kept.
        if (binding.playerView.getVisibility() == View.VISIBLE && player != null) {
            player.release();
            player = null;
        }
    }

    private void repostToInstagram(String uri) {

        try {
            String type = "image/*";
            // The MIME type follows the path's extension: ".mp4" means video, anything else image.
            if (uri.contains(".mp4")) {
                type = "video/*";
            }

            PackageManager packageManager = getPackageManager();
            Intent share = new Intent(Intent.ACTION_SEND);
            // getApplicationInfo throws when the package is not installed; that exception reaches
            // the catch below, which shows the unsupported toast, not the not-found one.
            boolean isValid = packageManager.getApplicationInfo("com.instagram.android", 0).enabled;
            File media = new File(uri);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (isValid) {
                    Log.d("CHECKP", "isVailid Statement");

                    share = new Intent(Intent.ACTION_SEND);
                    // The authority is this app's package name plus ".provider"; getUriForFile
                    // throws if the path is outside the provider's configured paths, which lands
                    // in the catch.
                    Uri photoURI = FileProvider.getUriForFile(this,
                            getApplicationContext()
                                    .getPackageName() + ".provider",
                            new File(uri));
                    share.setType(type);
                    share.setPackage("com.instagram.android");
                    share.putExtra(Intent.EXTRA_STREAM, photoURI);
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(share, "Repost"));
                } else {
                    Toast.makeText(GraphSideCar.this,
                            "Instagram is not found on this device", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (isValid) {
                    share = new Intent(Intent.ACTION_SEND);
                    share.setType(type);
                    share.setPackage("com.instagram.android");
                    // Below N the receiving app gets a plain file URI and no grant flag is needed.
                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(media));
                    startActivity(Intent.createChooser(share, "Repost"));
                } else {
                    Toast.makeText(GraphSideCar.this,
                            "Instagram is not found on this device", Toast.LENGTH_SHORT).show();
                }
            }

        }catch (Exception e){
            Log.d("CHECKP",e.toString());
            Toast.makeText(GraphSideCar.this,
                    "This feature is not supported to this device", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Same URI handling as repostToInstagram, but the intent names no target package, so the
     * chooser lists every app that accepts the type.
     */
    private void shareFile(String uri) {
        try {

            String type = "image/*";
            if (uri.contains(".mp4")) {
                type = "video/*";
            }

            PackageManager packageManager = getPackageManager();
            Intent share = new Intent(Intent.ACTION_SEND);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Log.d("CHECKP", "isVailid Statement");

                share = new Intent(Intent.ACTION_SEND);
                Uri photoURI = FileProvider.getUriForFile(this,
                        getApplicationContext()
                                .getPackageName() + ".provider",
                        new File(uri));
                share.setType(type);
                share.putExtra(Intent.EXTRA_STREAM, photoURI);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share as"));


            } else {
                share = new Intent(Intent.ACTION_SEND);
                share.setType(type);
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(uri)));
                startActivity(Intent.createChooser(share, "Share as"));

            }
        } catch (Exception exc) {
            Log.d("CHECKP", exc.toString());
            Toast.makeText(GraphSideCar.this,
                    "This feature not supported for this device!", Toast.LENGTH_SHORT).show();
        }

    }

    private void showInterstitialAd() {
        Log.d("TMAD", "ITs Enter to : 2");
        // The ad is shown only after it has loaded; otherwise the download continues with no ad.
        if (interstitialAd != null) {
            interstitialAd.show(this);

        }
    }
}
