/*
 * Shows a list of saved media files, either as a swipeable image pager or as one ExoPlayer
 * playlist, starting at the index passed in the launching intent. The path list itemPaths is the
 * shared state: the pager adapter, the concatenated media source and the delete, share and repost
 * actions all index into it. For video they use the player's current window; for images they use
 * the pager's current item. Deleting a video removes its file, database row and list entry, then
 * rebuilds the player from the shorter list. Lifecycle callbacks pause, resume and release the
 * player.
 */
package com.gardato.instastorysaver.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.gardato.instastorysaver.R;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.io.File;
import java.util.ArrayList;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.google.android.exoplayer2.util.Util;

import database.DownloadsDatabase;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.DefaultLoadControl;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import databinding.ItemViewBinding;

import adapter.ImagePagerAdapter;

public class ItemViewActivity extends AppCompatActivity {
    ItemViewBinding binding;
    /**
     * Start index read from the intent. showMedia uses it once, and nothing in this class updates
     * it afterwards.
     */
    private int position;
    private ImagePagerAdapter pagerAdapter;
    /**
     * Media file paths in display order. ImagePagerAdapter is built from this list, and deleteItem
     * removes entries from it before calling notifyDataSetChanged.
     */
    private ArrayList<String> itemPaths;
    private DownloadsDatabase historyDatabase;
    /**
     * Overwritten for each path while playVideo builds the playlist, so afterwards it holds the
     * last path in the list, not the item on screen.
     */
    private File currentFile;
    /**
     * Read once from the intent; it picks the player or the pager for every item in the list.
     */
    private boolean isVideo = false;
    private boolean deleted = false;

    private SimpleExoPlayer player;

    /**
     * Wraps one local file URI in a progressive source. Each call builds a new bandwidth meter and
     * data source factory, with a user agent made from the app name.
     */
    private MediaSource buildMediaSource(Uri uri) {
        DefaultBandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)),defaultBandwidthMeter);
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }

    // Index to continue playback at after the current item was removed.
    private int adjustPosition(int pos) {
        // Called after the removal. pos equals the new size only when the last item was deleted.
        // Example: with 3 paths, deleting index 2 leaves size 2 and pos 2, so playback moves back
        // to index 1. Any other index now names the item that followed the deleted one.
        int current = pos;
        // finish() only schedules the close; the method still returns pos unchanged.
        if (itemPaths.isEmpty())
            finish();
        else if (pos == itemPaths.size())
            current = pos - 1;

        return current;
    }

    private int getCurrentPosition() {
        // Window index of the player. It equals the itemPaths index because the playlist is built
        // from itemPaths in order. A player must exist before this is called.
        return player.getCurrentWindowIndex();
    }

    /**
     * Builds a new player over the whole list, not just one file, so the user can move to
     * neighbouring videos. Playback starts at the chosen one.
     */
    private void playVideo(int currentPosition) {
        binding.playerView.setVisibility(View.VISIBLE);

        DefaultLoadControl loadControl = new DefaultLoadControl();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory());

        final ConcatenatingMediaSource concatenatedSource = new ConcatenatingMediaSource();
        // One source per path, in list order, so window i plays itemPaths.get(i).
        for (int i = 0; i < itemPaths.size(); ++i) {
            currentFile = new File(itemPaths.get(i));
            Uri uri = Uri.fromFile(currentFile.getAbsoluteFile());
            MediaSource mediaSource = buildMediaSource(uri);
            concatenatedSource.addMediaSource(mediaSource);
        }

        player = new SimpleExoPlayer.Builder(this)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .build();

        // Neither position nor state is reset here; the seekTo below picks the starting window.
        player.prepare(concatenatedSource, false, false);
        player.setPlayWhenReady(true);
        // Seeks to window currentPosition at 0 ms. Because playWhenReady is already true, playback
        // begins as soon as preparation ends.
        player.seekTo(currentPosition, 0);
        // A transparent shutter shows the view's background, instead of the default shutter
        // colour, until the first frame is drawn.
        binding.playerView.setShutterBackgroundColor(Color.TRANSPARENT);
        binding.playerView.setPlayer(player);
        binding.playerView.requestFocus();
        binding.playerView.setVisibility(View.VISIBLE);
    }

    private void showMedia() {

        // Opened before either viewer is built. deleteItem needs it, and onCreate attaches the
        // delete listener only after this call.
        historyDatabase = new DownloadsDatabase(this);

        if (isVideo) {
            binding.viewPager.setVisibility(View.GONE);
            playVideo(position);
        } else {
            showImagePager(position);
        }
    }

    /**
     * The parameter shadows the field of the same name.
     */
    private void showImagePager(int position) {
        binding.playerView.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.VISIBLE);
        pagerAdapter = new ImagePagerAdapter(this, itemPaths);
        binding.viewPager.setAdapter(pagerAdapter);
        // Set after the adapter so the index refers to the new data.
        binding.viewPager.setCurrentItem(position);
    }

    private void repostToInstagram(String filePath) {
        try {
            String type = "image/*";
            // The type is video whenever ".mp4" occurs anywhere in the path; every other file is
            // sent as an image.
            if (filePath.contains(".mp4")){
                type = "video/*";
            }
            // Throws NameNotFoundException when the package isn't installed. The catch below then
            // shows the unsupported-feature toast; the not-found toast appears only for an
            // installed but disabled app.
            ApplicationInfo info = getPackageManager().getApplicationInfo("com.instagram.android", 0);
            File media = new File(filePath);
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N)
            {
                if (info.enabled)
                {
                    Log.d("CHECKP", "isVailid Statement");
                    Intent share = new Intent(Intent.ACTION_SEND);
                    Uri uri = FileProvider.getUriForFile(ItemViewActivity.this,getApplicationContext().getPackageName()+".provider", new File(filePath));
                    share.setType(type);
                    share.setPackage("com.instagram.android");
                    share.putExtra(Intent.EXTRA_STREAM,uri);
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(share, "Repost"));
                }
                else
                    Toast.makeText(ItemViewActivity.this, "Instagram is not found on this device", Toast.LENGTH_SHORT).show();
            }
            else
            {
                // Before API 24, a plain file URI is accepted, so no provider and no permission
                // grant are needed.
                if (info.enabled) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType(type);
                    share.setPackage("com.instagram.android");
                    share.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(media));
                    startActivity(Intent.createChooser(share, "Repost"));
                }
                else
                    Toast.makeText(ItemViewActivity.this, "Instagram is not found on this device", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Reached on a missing package, or on a path the provider does not cover.
            Log.d("CHECKP", e.toString());
            Toast.makeText(ItemViewActivity.this,"This feature is not supported to this device",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as repostToInstagram but without a target package, so the chooser offers every app
     * that accepts the MIME type.
     */
    private void shareFile(String filePath) {
        try {
            String type = "image/*";
            if (filePath.contains(".mp4")) {
                type = "video/*";
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Log.d("CHECKP", "isVailid Statement");

                Intent share = new Intent(Intent.ACTION_SEND);
                Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(filePath));
                share.setType(type);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share as"));
            } else {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType(type);
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
                startActivity(Intent.createChooser(share, "Share as"));
            }
        } catch (Exception e) {
            Log.d("CHECKP", e.toString());
            Toast.makeText(ItemViewActivity.this, "This feature not supported for this device!", Toast.LENGTH_SHORT).show();
        }
    }

    private void deleteItem(boolean isVideo) {
        if (isVideo) {
            // The index comes from the player window, since the pager is hidden in video mode.
            File f = new File(itemPaths.get(getCurrentPosition()));
            if (f.exists()) {
                f.delete();
                // The database row is matched by path string, so the path is read again before the
                // list entry is removed.
                historyDatabase.deleteByPath(itemPaths.get(getCurrentPosition()));
                // getCurrentPosition returns int, so this is List.remove by index, not by value.
                itemPaths.remove(getCurrentPosition());
                // The old playlist still includes the deleted file, so the player is released and
                // rebuilt from the shortened list at the adjusted index.
                releasePlayer();
                playVideo(adjustPosition(getCurrentPosition()));
                deleted = true;
                // Asks the media scanner to look at the deleted file's URI so its media store
                // entry can be updated.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(f)));
            } else
                Toast.makeText(ItemViewActivity.this, "File Doesn't exists", Toast.LENGTH_SHORT).show();
        }
        else{
            // The image branch reads the index from the pager, and shows no toast when the file is
            // already gone.
            File f = new File(itemPaths.get(binding.viewPager.getCurrentItem()));
            if (f.exists()){
                f.delete();
                historyDatabase.deleteByPath(itemPaths.get(binding.viewPager.getCurrentItem()));
                itemPaths.remove(binding.viewPager.getCurrentItem());
                // Tells the pager that the list changed; how pages refresh depends on
                // ImagePagerAdapter.
                pagerAdapter.notifyDataSetChanged();
                deleted = true;
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(f)));
            }
        }
    }

    /**
     * Shares the item on screen, taking its index from the player window for video or the pager
     * page for images.
     */
    private void shareItem(boolean isVideo) {
        if (isVideo){
            shareFile(itemPaths.get(getCurrentPosition()));
        }
        else {
            shareFile(itemPaths.get(binding.viewPager.getCurrentItem()));
        }

    }

    /**
     * Releases but leaves the field set; callers that need it cleared, such as onDestroy, set it
     * to null themselves.
     */
    private void releasePlayer(){
        if (player != null) {
            player.release();
        }
    }
    /**
     * Picks the on-screen path the same way shareItem does, then hands it to repostToInstagram.
     */
    private void repostItem(boolean isVideo) {
        if (isVideo){
            repostToInstagram(itemPaths.get(getCurrentPosition()));
        }
        else {
            repostToInstagram(itemPaths.get(binding.viewPager.getCurrentItem()));
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
        player = null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only a player that is set to play is released here; a paused one is left for onDestroy.
        if (player != null && player.getPlayWhenReady()){
        player.release();
        player=null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ItemViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        // getExtras() must be non-null, so the intent has to carry these extras: start index, path
        // list and the isVideo flag.
        position = intent.getExtras().getInt("IMAGE_POSITION");
        itemPaths = intent.getStringArrayListExtra("IMAGE_POSITION_LIST");
        isVideo = intent.getExtras().getBoolean("isVideo", false);

        // Runs before the listeners are set, so the database and the player or adapter already
        // exist when any button can be tapped.
        showMedia();
        binding.deleteItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                deleteItem(isVideo);

            }
        });
        binding.shareViewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    shareItem(isVideo);

            }
        });
        binding.repostViewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                repostItem(isVideo);

            }
        });
        binding.backBtn.setOnClickListener(view -> {
            // Same release rule as onBackPressed, followed by an explicit finish.
            if (player != null && player.getPlayWhenReady()){
                player.release();
                player=null;
            }
            finish();
        });
    }

    @Override
    protected void onPause() {
        // Pauses rather than releases, so onResume can continue the same player from the same
        // point.
        if (player != null && player.getPlayWhenReady()){
            player.setPlayWhenReady(false);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets playWhenReady true whenever a player exists, so a video paused before leaving
        // starts playing again.
        if (player != null){
            player.setPlayWhenReady(true);
        }
    }
}
