package com.gardato.instastorysaver.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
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
import com.gardato.instastorysaver.R;

import f6.b_2;

import i3.h_2;

import j3.f_2;

import java.io.File;
import java.util.UUID;

import l5.k_2;
import l5.s_2;

import m5.q0_2;

import p5.l_2;
import p5.n_2;
import p5.q_2;

import s3.d2_2;

import s4.h0_2;
import s4.u_2;

import databinding.PostBinding;

import config.AppPaths;

/**
 * Previews one story URL from the "STORY_NAME" extra, as an image through Glide or as video
 * through the player, and downloads it with DownloadManager. A rewarded ad is requested on start
 * and shown after each enqueue.
 */
public class PostAct extends AppCompatActivity {

    private final String logTag = "POSTACTIVITY";

    private PostBinding binding;
    private k_2.a_2 dataSourceFactory;
    private d2_2 player;
    private DownloadManager downloadManager;
    private b_2 rewardedAd;
    private int maxAttempts = 100;
    private long downloadId = -1;
    private boolean rewardEarned = false;
    private boolean adRequested = false;
    private String mediaUrl = "";

    /**
     * Must be present: loadPreview calls contains on it.
     */
    String storyUrl = "";

    /**
     * Shows an ad only if the load callback has already delivered one. Otherwise the download goes
     * ahead without an ad.
     */
    private void showRewardedAd() {
        if (rewardedAd != null) {
            rewardedAd.c(this, new q_2() {
                @Override
                public void a(f6.a_2 rewardItem) {
                    Log.d(logTag, "The user earned the reward.");
                    rewardItem.b();
                    rewardItem.a();
                }
            });
        } else {
            Log.d(logTag, "The rewarded ad wasn't ready yet.");
        }
    }

    /**
     * The name is a fixed prefix plus the first 10 characters of a random UUID, for example
     * "3f2a9c1e-7" (8 hex digits, a hyphen, one more digit). URLs containing ".jpg" get ".jpg",
     * and every other URL gets ".mp4".
     */
    private void downloadStory(String url) {
        String downloadsFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Insta Story Saver/";
        File directory = new File(downloadsFolder);
        String file = "Northwind" + UUID.randomUUID().toString().substring(0, 10);
        // This folder sits under the storage root, while the request below writes into the public
        // Downloads directory.
        if (!directory.exists()) {
            directory.mkdirs();
        }
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // Allowed over Wi-Fi or mobile data but not while roaming. The notification stays up after
        // completion.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setAllowedNetworkTypes(
                        DownloadManager.Request.NETWORK_WIFI
                                | DownloadManager.Request.NETWORK_MOBILE
                )
                .setAllowedOverRoaming(false)
                .setTitle(file + (url.contains(".jpg") ? ".jpg" : ".mp4"))
                .setDescription("Downloading")
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/Insta Story Saver/" + file + (url.contains(".jpg") ? ".jpg" : ".mp4"));
        Log.d("FILE_PATH", downloadsFolder + file + (url.contains(".jpg") ? ".jpg" : ".mp4"));
        Log.d("FILE_PATH", AppPaths.ROOT_DIR + file + (url.contains(".jpg") ? ".jpg" : ".mp4"));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        Toast.makeText(PostAct.this, "Download Started", Toast.LENGTH_SHORT).show();
        downloadManager.enqueue(request);
        showRewardedAd();
    }

    private void loadPreview(String url) {
        // Any URL without ".mp4" is treated as an image.
        if (!url.contains(".mp4")) {
            binding.progressBar.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(url)
                    .E0(new h3.e_2<Drawable>() {
                        @Override
                        public boolean a(@Nullable r2.q_2 e, Object model, h_2<Drawable> target, boolean isFirstResource) {
                            binding.progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean b(Drawable resource, Object model, h_2<Drawable> target, p2.a_2 dataSource, boolean isFirstResource) {
                            binding.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .g(r2.j_2.a)
                    .k(R.drawable.ic_baseline_image_not_supported_24)
                    .into(binding.image);
            binding.image.setVisibility(View.VISIBLE);
            binding.playerView.setVisibility(View.GONE);
        } else {
            // For video, the player is created only inside this target's callback, after Glide
            // returns a drawable for the URL.
            binding.progressBar.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(url)
                    .g(r2.j_2.a)
                    .k(R.drawable.ic_baseline_image_not_supported_24)
                    .into(new i3.c_2<Drawable>() {
                        @Override
                        public void e(@NonNull Drawable resource, f_2<? super Drawable> transition) {
                            binding.progressBar.setVisibility(View.GONE);
                            playVideo(url);
                        }

                        @Override
                        public void m(@Nullable Drawable placeholder) {

                        }
                    });
            binding.image.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call builds a new player and data source factory.
     */
    private void playVideo(String url) {
        Log.e("playerView", url);
        player = new d2_2.b_2(this).x();
        dataSourceFactory = new s_2(this, q0_2.b0(this, "mediaPlayerSample"));
        u_2 mediaSource = new h0_2.b_2(dataSourceFactory).b(Uri.parse(url));
        player.N0(mediaSource, false, false);
        player.t(true); // Start Playing by Default
        player.D(1);
        binding.playerView.setShutterBackgroundColor(0);
        binding.playerView.setPlayer(player);
        binding.playerView.requestFocus();
        binding.playerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The player view becomes visible only in playVideo, so for an image preview the null
        // player is never touched.
        if (binding.playerView.getVisibility() == View.VISIBLE) {
            player.O0();
            player = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= PostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent i = getIntent();
        storyUrl = i.getStringExtra("STORY_NAME");
        loadPreview(storyUrl);

        binding.downloadBtn.setOnClickListener(v -> downloadStory(storyUrl));

        binding.backButton.setOnClickListener(v -> {
            if (binding.playerView.getVisibility() == View.VISIBLE) {
                player.O0();
                player = null;
                finish();
            } else {
                finish();
            }
        });

        // Starts the ads SDK. The completion status is ignored.
        n_2.a(this, new u5.c_2() {
            @Override
            public void a(@NonNull u5.b_2 initializationStatus) {

            }
        });

        p5.f_2 adRequest = new p5.f_2.a_2().c();


        // The load is asynchronous. rewardedAd stays null until the success callback and is set
        // back to null on failure.
        b_2.a(this,
                "YOUR_REWARDED_AD_UNIT_ID", adRequest,
                new f6.c_2() {
                    @Override
                    public void a(@NonNull l_2 adError) {
                        Log.d(logTag, adError.toString());
                        rewardedAd = null;
                    }

                    @Override
                    public void b(@NonNull b_2 ad) {
                        rewardedAd = ad;
                        Log.d(logTag, "Ad was loaded.");
                    }
                });

        // Runs once, right after the load was requested, so these callbacks are attached only if
        // an ad is already set at this point.
        if (rewardedAd != null) {
            rewardedAd.b(new p5.k_2() {
                @Override
                public void b() {
                    super.b();
                }

                @Override
                public void c(p5.a_2 adError) {
                    super.c(adError);
                }

                @Override
                public void d() {
                    super.d();
                }

                @Override
                public void e() {
                    super.e();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
