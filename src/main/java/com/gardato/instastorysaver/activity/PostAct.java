/*
 * Previews one story from a remote URL and lets the user download it. The URL arrives in the
 * STORY_NAME extra. URLs containing ".mp4" play in a looping player once Glide has loaded the URL
 * or failed to; all others show as an image. The download button queues the URL with the system
 * DownloadManager, then shows a rewarded ad if one has loaded. The ad is requested in onCreate and
 * stored by its load callback, so a download tapped before that callback runs shows no ad.
 */
package com.gardato.instastorysaver.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.gardato.instastorysaver.R;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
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
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Player;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import databinding.PostBinding;

import config.Paths;

public class PostAct extends AppCompatActivity {

    private final String logTag = "POSTACTIVITY";

    private PostBinding binding;
    private DataSource.Factory dataSourceFactory;
    /**
     * Created only on the video path, and stays null for images.
     */
    private SimpleExoPlayer player;
    private DownloadManager downloadManager;
    /**
     * Set by the load callback in onCreate; null before loading completes or after it fails.
     */
    private RewardedAd rewardedAd;

    /**
     * Remote URL of the story, used for both the preview and the download.
     */
    String storyUrl = "";

    /**
     * Shows the ad only if it has loaded, and otherwise just logs. The reward callback also only
     * logs.
     */
    private void showRewardedAd() {
        if (rewardedAd != null) {
            rewardedAd.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    Log.d(logTag, "The user earned the reward.");
                }
            });
        } else {
            Log.d(logTag, "The rewarded ad wasn't ready yet.");
        }
    }

    private void downloadStory(String url) {
        // This folder is under the external storage root, while the download goes to a folder of
        // the same name inside public Downloads, set on the request below.
        String downloadsFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Insta Story Saver/";
        File directory = new File(downloadsFolder);
        // A fixed prefix plus the first 10 characters of a random UUID, for example "3f2a9c1e-4",
        // keeping the dash at index 8.
        String file = "Northwind" + UUID.randomUUID().toString().substring(0, 10);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // The extension is ".jpg" when the URL contains ".jpg" anywhere, and ".mp4" for every
        // other URL.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setAllowedNetworkTypes(
                        DownloadManager.Request.NETWORK_WIFI
                                | DownloadManager.Request.NETWORK_MOBILE
                )
                .setAllowedOverRoaming(false)
                .setTitle(file + (url.contains(".jpg") ? ".jpg" : ".mp4"))
                .setDescription("Downloading")
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/Insta Story Saver/" + file + (url.contains(".jpg") ? ".jpg" : ".mp4"));
        // Both paths are only logged; neither is passed to the request.
        Log.d("FILE_PATH", downloadsFolder + file + (url.contains(".jpg") ? ".jpg" : ".mp4"));
        Log.d("FILE_PATH", Paths.downloadDir + file + (url.contains(".jpg") ? ".jpg" : ".mp4"));
        // The system notification shows during the download and stays after it finishes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        Toast.makeText(PostAct.this, "Download Started", Toast.LENGTH_SHORT).show();
        downloadManager.enqueue(request);
        // Shown right after queueing; the download does not wait for the ad.
        showRewardedAd();
    }

    private void loadPreview(String url) {
        // Any URL without ".mp4" is treated as an image.
        if (!url.contains(".mp4")) {
            binding.progressBar.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(url)
                    .listener(new RequestListener<Drawable>() {
                        // Returning false lets Glide go on to set the image or the error drawable;
                        // the listener only hides the spinner.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            binding.progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            binding.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.ic_baseline_image_not_supported_24)
                    .into(binding.image);
            binding.image.setVisibility(View.VISIBLE);
            binding.playerView.setVisibility(View.GONE);
        } else {
            // For video, the player is created only inside this target's callbacks, once Glide
            // has returned a drawable for the URL or failed to.
            binding.progressBar.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.ic_baseline_image_not_supported_24)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                            binding.progressBar.setVisibility(View.GONE);
                            // The drawable itself is not used; this callback only signals that
                            // playback can start.
                            playVideo(url);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // A video with no frame Glide can show still plays.
                            onResourceReady(errorDrawable, null);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
            // The image view is made visible in this branch too; playVideo later makes the player
            // view visible.
            binding.image.setVisibility(View.VISIBLE);
        }
    }

    private void playVideo(String url) {
        Log.e("playerView", url);
        // Streams the remote URL progressively with a fixed user agent label, and repeats the
        // single item indefinitely.
        player = new SimpleExoPlayer.Builder(this).build();
        dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "mediaPlayerSample"));
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
        // Neither position nor state is reset when preparing this single-source player.
        player.prepare(mediaSource, false, false);
        player.setPlayWhenReady(true); // Start Playing by Default
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        binding.playerView.setShutterBackgroundColor(Color.TRANSPARENT);
        binding.playerView.setPlayer(player);
        binding.playerView.requestFocus();
        binding.playerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A visible player view is taken to mean a player exists; in this class, only playVideo
        // makes it visible.
        if (binding.playerView.getVisibility() == View.VISIBLE) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= PostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent i = getIntent();
        // The extra must be present: the same URL drives both the preview and the download.
        storyUrl = i.getStringExtra("STORY_NAME");
        loadPreview(storyUrl);

        // Downloads the URL received in the intent, not the Glide-cached copy.
        binding.downloadBtn.setOnClickListener(v -> downloadStory(storyUrl));

        binding.backButton.setOnClickListener(v -> {
            if (binding.playerView.getVisibility() == View.VISIBLE) {
                player.release();
                player = null;
                finish();
            } else {
                finish();
            }
        });

        // The completion callback does nothing, and the ad load below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();


        // Loads asynchronously; rewardedAd is set only inside these callbacks.
        RewardedAd.load(this,
                "YOUR_REWARDED_AD_UNIT_ID", adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        Log.d(logTag, adError.toString());
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd = ad;
                        Log.d(logTag, "Ad was loaded.");
                    }
                });

        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases and clears the player unless a back action already did.
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
