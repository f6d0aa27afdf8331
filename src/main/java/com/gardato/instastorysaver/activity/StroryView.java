/*
 * Shows the stories or the highlights of one account in a three-column grid and opens a tapped
 * item in PostAct. onCreate reads STORY_NAME and isStory from the intent, sets the title and loads
 * a banner ad. It then starts a StoryFetchTask, passing it the progress dialog, recycler, adapter,
 * refresh layout and count text along with URLs and a key read from PrefUtil. A swipe-to-refresh
 * cancels the current task and starts a new one with the same arguments. Pause, resume and destroy
 * are forwarded to the ad view.
 */
package com.gardato.instastorysaver.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import util.PrefUtil;

import com.google.android.gms.ads.AdView;
import com.gardato.instastorysaver.R;

import app.adapter.StoryAdapter3;
import app.adapter.StoryPostAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import app.listener.StoryClickListener;
import task.StoryFetchTask;

/**
 * Registered as the click listener of StoryAdapter3, which reports taps through onStoryClick with
 * the item position.
 */
public class StroryView extends AppCompatActivity implements StoryClickListener {
    private RecyclerView storyRecycler;
    private StoryAdapter3 storyAdapter;
    private GridLayoutManager gridLayoutManager;
    private ProgressDialog progressDialog;
    private ImageView backArrow;
    private TextView storyNameView,countText;
    private String storyName;
    /**
     * True unless the intent sets isStory to false, which switches the screen to highlight mode.
     */
    private boolean isStory;
    /**
     * Holds the most recent task so that a refresh can cancel it before starting another.
     */
    private StoryFetchTask storyTask;
    private StoryPostAdapter loader;
    private SwipeRefreshLayout swipeRefresh;
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strory_view);
        Intent intent = getIntent();
        storyName = intent.getStringExtra("STORY_NAME");
        isStory = intent.getBooleanExtra("isStory", true);
        backArrow = findViewById(R.id.backarrow);
        storyNameView = findViewById(R.id.story_name);
        // Highlight mode shows the fixed title "HIGHLIGHTS"; story mode shows the name passed in
        // the intent.
        if(!isStory){
           storyNameView.setText("HIGHLIGHTS");
        }
        else {
            storyNameView.setText(storyName);
        }
        progressDialog = new ProgressDialog(this);
        swipeRefresh=findViewById(R.id.swifeRefresh);
        adView=findViewById(R.id.adview);
        // The listener is empty and the ad request below is issued right away, without waiting for
        // initialization to complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        countText = findViewById(R.id.txtn);
        // The activity is passed twice, as the context and as the StoryClickListener.
        storyAdapter = new StoryAdapter3(this, this);
        swipeRefresh.setOnRefreshListener(new StroryView.RefreshListener());
        storyRecycler = findViewById(R.id.recycler_story_viewer);
        loader = new StoryPostAdapter(this, this);
        gridLayoutManager = new GridLayoutManager(this, 3);
        storyRecycler.setLayoutManager(gridLayoutManager);
        if (isStory) {
            // Story mode passes true and the literal "hid" in the seventh argument; the URLs and
            // key come from the PrefUtil entries storyUrl, baseurl3, storykey and highlightUrl.
            storyTask=  new StoryFetchTask(this, storyName, PrefUtil.getString(this, "storyUrl"), PrefUtil.getString(this, "baseurl3"), PrefUtil.getString(this, "storykey"), true, "hid", PrefUtil.getString(this, "highlightUrl"), progressDialog, storyRecycler, storyAdapter, swipeRefresh, countText);
            storyTask.execute();
        } else {
           // Highlight mode passes false and uses storyName both as the name and in the seventh
           // argument.
           storyTask= new StoryFetchTask(this, storyName, PrefUtil.getString(this, "storyUrl"), PrefUtil.getString(this, "baseurl3"), PrefUtil.getString(this, "storykey"), false, storyName, PrefUtil.getString(this, "highlightUrl"), progressDialog, storyRecycler, storyAdapter, swipeRefresh, countText);
           storyTask.execute();
        }
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            reloadStories();
        }
    }

    /**
     * Both branches of onCreate assign storyTask, so after onCreate the null check passes and each
     * refresh rebuilds the task. The same storyAdapter, recycler and views are handed to the new
     * task.
     */
    private void reloadStories() {
        if (storyTask!=null) {
            storyTask.cancel(false);
            loader = new StoryPostAdapter(this, this);
            if (isStory) {
                storyTask=  new StoryFetchTask(this, storyName, PrefUtil.getString(this, "storyUrl"), PrefUtil.getString(this, "baseurl3"), PrefUtil.getString(this, "storykey"), true, "hid", PrefUtil.getString(this, "highlightUrl"), progressDialog, storyRecycler, storyAdapter, swipeRefresh, countText);
                storyTask.execute();
            } else {
                storyTask= new StoryFetchTask(this, storyName, PrefUtil.getString(this, "storyUrl"), PrefUtil.getString(this, "baseurl3"), PrefUtil.getString(this, "storykey"), false, storyName, PrefUtil.getString(this, "highlightUrl"), progressDialog, storyRecycler, storyAdapter, swipeRefresh, countText);
                storyTask.execute();
            }
            // The refresh spinner is cleared as soon as the new task has been started, not when it
            // finishes. The task also receives swipeRefresh.
            swipeRefresh.setRefreshing(false);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks guard the lifecycle calls when the layout has no adview.
        if (adView!=null){
            adView.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView!=null){
            adView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView!=null){
            adView.resume();
        }
    }

    @Override
    public void onStoryClick(View view, int pos) {
        // pos indexes storyAdapter.getItems(). isVideo() decides whether the video or the image URL
        // of that entry goes to PostAct as STORY_NAME.
        if(storyAdapter.getItems().get(pos).isVideo()){
            // Video entries log getUrls() but pass getVideoUrl() to PostAct; image entries log and
            // pass getImageUrl().
            Log.d("CheckUrl",storyAdapter.getItems().get(pos).getUrls());
            Intent intent=new Intent(StroryView.this,PostAct.class);
            intent.putExtra("STORY_NAME",storyAdapter.getItems().get(pos).getVideoUrl());
            startActivity(intent);
        }
        else{
            Log.d("CheckUrl",storyAdapter.getItems().get(pos).getImageUrl());
            Intent intent=new Intent(StroryView.this,PostAct.class);
            intent.putExtra("STORY_NAME",storyAdapter.getItems().get(pos).getImageUrl());
            startActivity(intent);
        }
    }
}
