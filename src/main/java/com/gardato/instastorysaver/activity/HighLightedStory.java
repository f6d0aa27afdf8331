/*
 * Shows the items of one highlight reel in a three-column grid and opens a tapped item in
 * PostViewActivity. onCreate sets the title from an intent extra, builds query variables around
 * the HIGH_REELS_ID extra and asks ApiClient's service for the reel. The reply fills the
 * StoryPostAdapter and the count label. onStoryClick reads the tapped item back from that adapter,
 * copies it into a FeedNodeModel and sends it as the "user" extra.
 */
package com.gardato.instastorysaver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardato.instastorysaver.R;
import com.gardato.instastorysaver.model.FeedNodeModel;
import com.gardato.instastorysaver.model.StoryListResponse;

import java.util.List;

import api.ApiClient;
import app.adapter.StoryPostAdapter;
import app.listener.StoryClickListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One highlight reel (HIGH_REELS_ID) in a grid; a tap opens the item in PostViewActivity.
 */
public class HighLightedStory extends AppCompatActivity implements StoryClickListener {

    private StoryPostAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strory_view);
        ((TextView) findViewById(R.id.story_name)).setText(getIntent().getStringExtra("HIGH_REELS_STORY_NAME"));
        findViewById(R.id.backarrow).setOnClickListener(v -> finish());
        TextView count = findViewById(R.id.txtn);
        RecyclerView list = findViewById(R.id.recycler_story_viewer);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new StoryPostAdapter(this, this);
        list.setAdapter(adapter);
        // Only highlight_reel_ids gets an entry, the HIGH_REELS_ID extra; the reel, tag and
        // location lists stay empty.
        String variables = "{\"reel_ids\":[],\"tag_names\":[],\"location_ids\":[],\"highlight_reel_ids\":[\""
                + getIntent().getStringExtra("HIGH_REELS_ID") + "\"],\"precomposed_overlay\":false}";
        // The first argument is a fixed query hash passed as it stands. enqueue runs the call in
        // the background, and Retrofit on Android delivers the callbacks on the main thread, so
        // they can touch the views.
        ApiClient.getService().getStories("45246d3fe16ccc6577e0bd297a5db1ab", variables).enqueue(new Callback<StoryListResponse>() {
            @Override
            public void onResponse(Call<StoryListResponse> call, Response<StoryListResponse> response) {
                StoryListResponse body = response.body();
                // Only the first reel is read. A null body, missing data or an empty reels list
                // leaves the grid empty and the count unchanged.
                if (body != null && body.getData() != null && body.getData().getReels_media() != null
                        && !body.getData().getReels_media().isEmpty()) {
                    List<StoryListResponse.StoryReelsData.StoryReel.ReelItem> items = body.getData().getReels_media().get(0).getItems();
                    adapter.addPosts(items);
                    // After a full refresh the label shows the item total, for example "12" for
                    // twelve items.
                    adapter.notifyDataSetChanged();
                    count.setText(String.valueOf(items.size()));
                }
            }

            @Override
            public void onFailure(Call<StoryListResponse> call, Throwable t) {
                // On a failed request the count shows zero and nothing is added to the grid.
                count.setText("0");
            }
        });
    }

    @Override
    public void onStoryClick(View view, int position) {
        // The position is looked up in the adapter's own post list.
        StoryListResponse.StoryReelsData.StoryReel.ReelItem item = adapter.getPosts().get(position);
        FeedNodeModel model = new FeedNodeModel();
        model.id = item.getId();
        model.__typename = item.get__typename();
        model.isVideo = item.isIs_video();
        model.thumbnailUrl = item.getDisplay_url();
        // Videos take the src of the last entry in video_resources. Images use display_url, which
        // is also the thumbnail for both kinds.
        model.sourceUrl = item.isIs_video()
                ? item.getVideo_resources().get(item.getVideo_resources().size() - 1).getSrc() : item.getDisplay_url();
        Intent intent = new Intent(this, PostViewActivity.class);
        intent.putExtra("user", model);
        startActivity(intent);
    }
}
