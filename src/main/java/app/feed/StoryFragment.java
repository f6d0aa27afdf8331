/*
 * Shows a user's current stories in a three-column grid and their highlight reels in a horizontal
 * row, both fetched through ApiClient.getService(). onCreateView starts both requests when userId
 * is not empty, then creates the adapters and layout managers, which the callbacks fill when
 * replies arrive. A highlight tap goes through onStoryClick to HighLightedStory. A story tap goes
 * through onItemClick, which copies the story into a FeedNodeModel for PostViewActivity.
 */
package app.feed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardato.instastorysaver.R;
import com.gardato.instastorysaver.RetrofitResponser.ServerFetch;
import com.gardato.instastorysaver.activity.HighLightedStory;
import com.gardato.instastorysaver.activity.PostViewActivity;
import com.gardato.instastorysaver.model.FeedNodeModel;
import com.gardato.instastorysaver.model.HighLightStoryResponse;
import com.gardato.instastorysaver.model.StoryListResponse;

import java.util.List;

import app.adapter.HighlightAdapter;
import app.adapter.StoryAdapter2;

import api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.listener.StoryClickListener;
import app.listener.ItemClickListener;

public class StoryFragment extends Fragment implements ItemClickListener , StoryClickListener {
    private String userId;
    private String userName;
    private ServerFetch apiService;

    private RecyclerView storyList,highlightList;
    private StoryAdapter2 storyAdapter;
    private HighlightAdapter highlightAdapter;
    private GridLayoutManager storyGridManager;
    private LinearLayoutManager highlightManager;
    private TextView emptyText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids come back from the arguments when the system creates the fragment again.
        userId = requireArguments().getString("userId");
        userName = requireArguments().getString("userName");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_story, container, false);
        storyList = rootView.findViewById(R.id.recycler_view_story);
        highlightList = rootView.findViewById(R.id.recycler_highlighted);
        emptyText = rootView.findViewById(R.id.txt_noItem);
        apiService = ApiClient.getService();
        // The requests are sent before the adapters below exist. This works because Retrofit
        // delivers enqueued callbacks on the Android main thread, after onCreateView has returned.
        // An empty userId sends no request, so both lists stay empty.
        if (!userId.isEmpty()){
            fetchHighlights();
            fetchStories();

        }



        highlightManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        highlightList.setLayoutManager(highlightManager);
        // Created here and filled by HighlightCallback. It gets this fragment as its click
        // listener.
        highlightAdapter = new HighlightAdapter(this,getActivity());

        // The grid manager is attached to storyList only when stories arrive, in StoryCallback.
        storyGridManager = new GridLayoutManager(getActivity(), 3);
        storyAdapter = new StoryAdapter2(this, getActivity());
        return rootView;

    }


    private void fetchHighlights(){
        // Concatenates userId into the variables JSON, which asks for highlight reels.
        // getHighlights receives it together with a fixed query id string.
        String variable = "{\"user_id\":\""+userId+"\",\"include_chaining\":true,\"include_reel\":false,\"include_suggested_users\":false,\"include_logged_out_extras\":false,\"include_highlight_reels\":true}";
        Call<HighLightStoryResponse> highlightCall = apiService.getHighlights("aec5501414615eca36a9acf075655b1e",variable);
        highlightCall.enqueue(new HighlightCallback());

    }

    /**
     * Static factory that stores both ids in the arguments, which onCreate reads back.
     */
    public static StoryFragment newInstance(String userId, String userName) {

        StoryFragment storyFragment = new StoryFragment();
        Bundle arguments = new Bundle();
        arguments.putString("userId", userId);
        arguments.putString("userName", userName);
        storyFragment.setArguments(arguments);
        return storyFragment;
    }

    /**
     * Shows the highlight row only when the status is "ok", data is present, and at least one
     * highlight edge exists; otherwise it hides the row. A null body changes nothing.
     */
    class HighlightCallback implements Callback<HighLightStoryResponse> {

        @Override
        public void onResponse(Call<HighLightStoryResponse> call, Response<HighLightStoryResponse> response) {


            if (response.body()!=null){
                HighLightStoryResponse highLightStoryResponse = response.body();

                if (highLightStoryResponse.getStatus().equals("ok") && highLightStoryResponse.getData()!=null && highLightStoryResponse.getData().getUser().getEdge_highlight_reels().getEdges().size()>0){
                    highlightList.setVisibility(View.VISIBLE);

                    highlightAdapter.addHighlights(highLightStoryResponse.getData().getUser().getEdge_highlight_reels().getEdges());
                    highlightList.setAdapter(highlightAdapter);
                    highlightAdapter.notifyDataSetChanged();
                }else
                    highlightList.setVisibility(View.GONE);

            }

        }

        /**
         * On failure the highlight row is left as it is.
         */
        @Override
        public void onFailure(Call<HighLightStoryResponse> call, Throwable t) {

        }
    }


    private void fetchStories(){
        // userId is the only entry in reel_ids, and StoryCallback reads only index 0 of the
        // returned reels_media.
        String variable = "{\"reel_ids\":[\""+userId+"\"],\"tag_names\":[],\"location_ids\":[],\"highlight_reel_ids\":[],\"precomposed_overlay\":true}";
        Call<StoryListResponse> call = apiService.getStoryList("638a95f198f0312787a7c58d042fafcf", variable, "1");
        call.enqueue(new StoryCallback());
    }

    /**
     * Uses the items of the first reel when the status is "ok", data, reels_media, the first reel
     * and its items are all non-null, and reels_media is not empty. Otherwise it shows emptyText
     * with "Empty". A null body does nothing.
     */
    class StoryCallback implements Callback<StoryListResponse>{

        @Override
        public void onResponse(Call<StoryListResponse> call, Response<StoryListResponse> response) {
            if (response.body()!=null){
                Log.d("stmg", "sz :" + response.toString());
                StoryListResponse storyListResponse = response.body();
                Log.d("stmg", "sz :" + storyListResponse.getStatus());
                if (storyListResponse.getStatus().equals("ok") && storyListResponse.getData()!=null && storyListResponse.getData().getReels_media()!=null && storyListResponse.getData().getReels_media().size()>0
                        && storyListResponse.getData().getReels_media().get(0)!=null && storyListResponse.getData().getReels_media().get(0).getItems()!=null ){

                    List<StoryListResponse.StoryReelsData.StoryReel.ReelItem> storyItems =    storyListResponse.getData().getReels_media().get(0).getItems();
                    
                    storyAdapter.addStories(storyItems);
                    storyList.setLayoutManager(storyGridManager);
                    storyList.setAdapter(storyAdapter);
                    storyAdapter.notifyDataSetChanged();

                    
                }else{
                    Log.d("stmag", "Error " );
                    emptyText.setVisibility(View.VISIBLE);
                    emptyText.setText("Empty");
                }

            }
        }

        @Override
        public void onFailure(Call<StoryListResponse> call, Throwable t) {

        }
    }


    @Override
    public void onStoryClick(View view, int position) {
        // position indexes the highlight adapter's list. Only a node whose type name is
        // "GraphHighlightReel" opens HighLightedStory, with the reel id and title as extras; any
        // other type is ignored.
        if (highlightAdapter.getHighlights().get(position).getNode().get__typename().equals("GraphHighlightReel")){

            Intent intent = new Intent(getActivity(),HighLightedStory.class);

            intent.putExtra("HIGH_REELS_ID",highlightAdapter.getHighlights().get(position).getNode().getId());
            intent.putExtra("HIGH_REELS_STORY_NAME",highlightAdapter.getHighlights().get(position).getNode().getTitle());
            startActivity(intent);
        }

    }
    @Override
    public void onItemClick(View view, int position) {
        // Builds a minimal FeedNodeModel from the tapped story. An image story uses display_url as
        // both source and thumbnail.
        FeedNodeModel model = new FeedNodeModel();
        model.isVideo = storyAdapter.getStories().get(position).isIs_video();

        model.id = storyAdapter.getStories().get(position).getId();
        model.__typename = storyAdapter.getStories().get(position).get__typename();

        model.sourceUrl = storyAdapter.getStories().get(position).getDisplay_url();
        model.thumbnailUrl = storyAdapter.getStories().get(position).getDisplay_url();



        if (storyAdapter.getStories().get(position).isIs_video()){
            // For a video, the source is replaced by the src of the last video_resources entry;
            // with 3 entries, index 2 is used. The thumbnail stays display_url.
            int size = storyAdapter.getStories().get(position).getVideo_resources().size();

            // use the last listed video resource
            model.sourceUrl =   storyAdapter.getStories().get(position).getVideo_resources().get(size-1).getSrc() ;
        }
        // Stories always open PostViewActivity, with the model under "user", the same key
        // PostGridFragment uses.
        Intent intent = new Intent(getActivity(), PostViewActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("user", model);
        intent.putExtras(bundle);

        startActivity(intent);


    }
}
