/*
 * Shows one user's posts as a three-column grid, loaded page by page from a remote GraphQL query
 * endpoint, and opens a tapped post in a viewer screen. fetchPosts sends a request built from
 * userId and the shared endCursor. PostFeedCallback parses the reply into a FeedModel and passes
 * it to showFeed while endCursor is still empty, or to appendFeed otherwise. showFeed installs a
 * FeedAdapter whose end-reached listener calls fetchPosts again, so scrolling drives each later
 * page. A tap goes to onItemClick, whose PostDetailCallback builds a full FeedNodeModel and hands
 * it to openPost, which picks the viewer activity from the post's type name.
 */
package app.feed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardato.instastorysaver.R;
import com.gardato.instastorysaver.activity.GraphSideCar;
import com.gardato.instastorysaver.activity.PostViewActivity;
import com.gardato.instastorysaver.model.FeedModel;
import com.gardato.instastorysaver.model.FeedNodeModel;

import java.util.ArrayList;

import app.adapter.FeedAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.ApiClient;

import app.listener.ItemClickListener;

public class PostGridFragment extends Fragment implements ItemClickListener {
    /**
     * Read by fetchPosts to fill the "id" variable of every page request.
     */
    private String userId;
    private String userName;
    private FeedAdapter adapter;
    private RecyclerView postList;
    private GridLayoutManager gridManager;
    /**
     * Backs the adapter: showFeed replaces it with the first page's list and appendFeed adds to
     * that same list, so adapter positions equal indexes here, which onItemClick relies on when it
     * reads a shortcode.
     */
    private ArrayList<FeedNodeModel> feedItems = new ArrayList<>();
    private TextView emptyText;
    private ProgressDialog progressDialog;
    private ProgressBar loadingBar;
    /**
     * Paging cursor. Empty means no page has arrived yet, and PostFeedCallback uses that to choose
     * between showFeed and appendFeed. Each parsed page overwrites it before the next request
     * reads it.
     */
    private String endCursor = "";
    /**
     * Shown while a later page loads. appendFeed, onFailure and the parse-error path hide it
     * again.
     */
    private ProgressBar loadMoreBar;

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
        View rootView = inflater.inflate(R.layout.fragment_post, container, false);

        postList = rootView.findViewById(R.id.recycler_post);
        emptyText = rootView.findViewById(R.id.txt_noItem);
        loadingBar = rootView.findViewById(R.id.progres_post);
        loadMoreBar = rootView.findViewById(R.id.pr_loading_bar);

        // Three posts per row.
        gridManager = new GridLayoutManager(getActivity(), 3);
        postList.setLayoutManager(gridManager);

        // The first request goes out with endCursor still empty, so its reply takes the showFeed
        // path.
        fetchPosts();
        return rootView;
    }


    /**
     * Installs the first page. It stores the cursor and takes the page's list as feedItems, then
     * either shows the empty text or creates the adapter and attaches it to the grid.
     */
    private void showFeed(FeedModel feedModel) {
        endCursor = feedModel.endCursor;
        feedItems = feedModel.feedItems;
        if (feedItems != null && feedItems.isEmpty()) {
            //  no posts found
            emptyText.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
        } else {
            Log.d("POST_TEST", "ISShow  : ");
            loadingBar.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
            // The listener keeps this first page's feedModel, so hasNextPage and count are those
            // of page one, while endCursor and feedItems are read fresh on each call.
            adapter = new FeedAdapter(PostGridFragment.this, new FeedAdapter.EndReachedListener() {
                @Override
                public void onEndReached() {
                    // Another page is requested only when a cursor exists, the first page reported
                    // more pages, and the loaded count differs from the total. For example, with a
                    // total of 30 and 24 items loaded, a third request for 12 goes out.
                    if (endCursor != null && feedModel.hasNextPage) {
                        if (feedItems.size() != feedModel.count) {
                            loadMoreBar.setVisibility(View.VISIBLE);
                            fetchPosts();
                        }
                    }
                }
            }, feedItems, getActivity());

            postList.setAdapter(adapter);
        }

    }


    /**
     * Adds a later page to the existing list and tells the adapter only about the new range. For
     * example, with 12 items loaded and a page of 12, it reports 12 insertions starting at
     * position 12. showFeed must already have created adapter.
     */
    private void appendFeed(FeedModel feedModel) {
        endCursor = feedModel.endCursor;
        Log.d("POST_TEST", endCursor);
        // Read before addAll so that it marks the index where the new items begin.
        int start = feedItems.size();
        loadMoreBar.setVisibility(View.GONE);
        feedItems.addAll(feedModel.feedItems);
        adapter.notifyItemRangeInserted(start, feedModel.feedItems.size());

    }


    /**
     * Builds the page request by string concatenation, placing userId and endCursor inside the
     * JSON "variables" parameter and asking for 12 items after the cursor. An empty cursor asks
     * for the first page. PostFeedCallback handles the reply asynchronously.
     */
    private void fetchPosts() {
        String url = "https://www.instagram.com/graphql/query/?query_hash=f2405b236d85e8296cf30347c9f08c2a&variables={\"id\":\"" + userId + "\",\"first\":12,\"after\":\"" + endCursor + "\"}";
        Call<String> call = ApiClient.getRawService().fetchRawText(url);
        call.enqueue(new PostFeedCallback());
    }

    /**
     * An instance method that builds a new fragment with the ids as its arguments, which onCreate
     * reads; userId must be set before onCreateView, since fetchPosts reads it there.
     */
    public PostGridFragment newInstance(String userId, String userName) {

        PostGridFragment postGridFragment = new PostGridFragment();
        Bundle arguments = new Bundle();
        arguments.putString("userName", userName);
        arguments.putString("userId", userId);
        postGridFragment.setArguments(arguments);
        return postGridFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // A new dialog is made for each tap, and PostDetailCallback dismisses whichever dialog
        // this field holds when its reply arrives.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading..");
        progressDialog.setIndeterminate(true);
        progressDialog.show();
        // The tapped item's shortcode is placed in the detail query variables, together with fixed
        // comment-count settings.
        String postUrl = "https://www.instagram.com/graphql/query/?query_hash=477b65a610463740ccdb83135b2014db&variables={\"shortcode\":\"" + feedItems.get(position).shortcode + "\",\"child_comment_count\":3,\"fetch_comment_count\":40,\"parent_comment_count\":24,\"has_threaded_comments\":true}";
        Call<String> call = ApiClient.getRawService().fetchText(postUrl);
        call.enqueue(new PostDetailCallback());
    }

    /**
     * Chooses the viewer by type name: "GraphSidecar" opens GraphSideCar and any other value opens
     * PostViewActivity. Both receive the whole model as a Serializable under the key "user".
     */
    private void openPost(FeedNodeModel feedNodeModel) {

        if (feedNodeModel.__typename.equals("GraphSidecar")) {
            Log.d("GrAph", "SIZE : " + feedNodeModel.feedNodeModel.size());


            Intent intent = new Intent(getActivity(), GraphSideCar.class);


            Bundle bundle = new Bundle();
            bundle.putSerializable("user", feedNodeModel);
            intent.putExtras(bundle);

            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), PostViewActivity.class);

            Bundle bundle = new Bundle();
            bundle.putSerializable("user", feedNodeModel);
            intent.putExtras(bundle);

            startActivity(intent);
        }

    }

    /**
     * Parses the detail reply under data.shortcode_media into one FeedNodeModel and opens it. The
     * progress dialog is dismissed whether parsing succeeds, throws, or the call fails.
     */
    class PostDetailCallback implements Callback<String> {

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            Log.d("POST_TEST", "MESSAGE POST DETAILS : " + response.toString());
            FeedNodeModel feedNodeModel = new FeedNodeModel();
            JSONObject jsonProfile = null;
            try {
                jsonProfile = new JSONObject(response.body());
                JSONObject jsonData = jsonProfile.getJSONObject("data");
                JSONObject jsonShortcode = jsonData.getJSONObject("shortcode_media");

                feedNodeModel.fullName = jsonShortcode.getJSONObject("owner").
                        getString("full_name");
                feedNodeModel.userName = jsonShortcode.getJSONObject("owner").getString("username");

                feedNodeModel.userProfilePicture = jsonShortcode.getJSONObject("owner").getString("profile_pic_url");
                feedNodeModel.userId = jsonShortcode.getJSONObject("owner").getString("id");
                feedNodeModel.__typename = jsonShortcode.getString("__typename");
                feedNodeModel.id = jsonShortcode.getString("id");
                feedNodeModel.isVideo = jsonShortcode.getBoolean("is_video");


                JSONArray feedTextJsonArray = jsonShortcode.getJSONObject("edge_media_to_caption").getJSONArray("edges");
                // The caption is optional: an empty edges array leaves text unset.
                if (feedTextJsonArray.length() > 0) {
                    JSONObject text = feedTextJsonArray.getJSONObject(0);
                    feedNodeModel.text = text.getJSONObject("node").getString("text");
                }
                feedNodeModel.shortcode = jsonShortcode.getString("shortcode");
                feedNodeModel.liked = jsonShortcode.getBoolean("viewer_has_liked");
                feedNodeModel.saved = jsonShortcode.getBoolean("viewer_has_saved");
                feedNodeModel.likeCount = jsonShortcode.getJSONObject("edge_media_preview_like").getInt("count");
                feedNodeModel.commentCount = jsonShortcode.getJSONObject("edge_media_preview_comment").getInt("count");
                // A video plays from video_url and an image from display_url. Just below,
                // display_url also becomes the thumbnail for both kinds.
                if (feedNodeModel.isVideo) {
                    feedNodeModel.sourceUrl = jsonShortcode.getString("video_url");
                } else {
                    feedNodeModel.sourceUrl = jsonShortcode.getString("display_url");
                }

                feedNodeModel.thumbnailUrl = jsonShortcode.getString("display_url");
                feedNodeModel.dimenHeight = jsonShortcode.getJSONObject("dimensions").getInt("height");
                feedNodeModel.dimenWidth = jsonShortcode.getJSONObject("dimensions").getInt("width");
                // This is set to a non-null list on every successful parse and is left empty
                // unless the post is a sidecar, so the size log in openPost always has a list to
                // read.
                feedNodeModel.feedNodeModel = new ArrayList<>();
                if (feedNodeModel.__typename.equals("GraphSidecar")) {

                    // Each child becomes its own FeedNodeModel with its own type, dimensions and
                    // media URL. It also gets a thumbnail from display_resources and the parent's
                    // owner id, name and username.
                    JSONArray feedSidework = jsonShortcode.getJSONObject("edge_sidecar_to_children").getJSONArray("edges");
                    for (int j = 0; j < feedSidework.length(); j++) {

                        FeedNodeModel feedModel = new FeedNodeModel();
                        JSONObject sideNode = feedSidework.getJSONObject(j).getJSONObject("node");


                        feedModel.__typename = sideNode.getString("__typename");
                        feedModel.id = sideNode.getString("id");
                        feedModel.isVideo = sideNode.getBoolean("is_video");
                        feedModel.dimenHeight = sideNode.getJSONObject("dimensions").getInt("height");
                        feedModel.dimenWidth = sideNode.getJSONObject("dimensions").getInt("width");

                        if (feedModel.isVideo) {
                            feedModel.sourceUrl = sideNode.getString("video_url");
                        } else {
                            feedModel.sourceUrl = sideNode.getString("display_url");
                        }

                        JSONArray display_resources = sideNode.getJSONArray("display_resources");

                        // Index 0 of display_resources is used as the thumbnail. If any getter
                        // here throws, the catch below logs the message and dismisses the dialog.
                        feedModel.thumbnailUrl = display_resources.getJSONObject(0).getString("src");
                        feedModel.userId = jsonShortcode.getJSONObject("owner").
                                getString("id");
                        feedModel.fullName = jsonShortcode.getJSONObject("owner").
                                getString("full_name");
                        feedModel.userName = jsonShortcode.getJSONObject("owner").
                                getString("username");

                        feedNodeModel.feedNodeModel.add(feedModel);

                    }
                }

                // openPost runs before dismiss. If it throws, the catch still dismisses the
                // dialog.
                openPost(feedNodeModel);
                progressDialog.dismiss();

            } catch (Exception e) {
                Log.e("getPostDetail-1", String.valueOf(e.getMessage()));
                progressDialog.dismiss();
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            Log.d("OnError", "error On Post Detail : " + t.toString());
            progressDialog.dismiss();


        }
    }

    /**
     * Parses one timeline page from data.user.edge_owner_to_timeline_media into a FeedModel: the
     * cursor, the total count, the next-page flag, and one FeedNodeModel per edge. A null body
     * does nothing and leaves the progress bars as they are.
     */
    class PostFeedCallback implements Callback<String> {

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            JSONObject jsonProfile = null;

            FeedModel feedModel = new FeedModel();
            Log.d("POST_TEST", "MESSAGE : " + response.toString());

            try {
                if (response.body() != null) {
                    jsonProfile = new JSONObject(response.body());
                    JSONObject jsondata = jsonProfile.getJSONObject("data");
                    JSONObject jsondata_user = jsondata.getJSONObject("user");
                    JSONObject jsontimeline = jsondata_user.getJSONObject("edge_owner_to_timeline_media");
                    feedModel.endCursor = jsontimeline.getJSONObject("page_info").getString("end_cursor");
                    // Total number of posts, compared against feedItems.size() in the end-reached
                    // check.
                    feedModel.count = jsondata_user.getJSONObject("edge_owner_to_timeline_media").getInt("count");
                    feedModel.hasNextPage = jsontimeline.getJSONObject("page_info").getBoolean("has_next_page");
                    feedModel.feedItems = new ArrayList<>();
                    JSONArray feedJsonArray = jsontimeline.getJSONArray("edges");
                    for (int i = 0; i < feedJsonArray.length(); i++) {
                        FeedNodeModel feedNodeModel = new FeedNodeModel();
                        JSONObject feedObj = feedJsonArray.getJSONObject(i).getJSONObject("node");
                        feedNodeModel.__typename = feedObj.getString("__typename");
                        feedNodeModel.id = feedObj.getString("id");
                        Log.d("POST_TEST", feedObj.getString("thumbnail_src"));
                        feedNodeModel.isVideo = feedObj.getBoolean("is_video");

                        // Grid items take display_url as their source even for videos.
                        // PostDetailCallback sets the video URL only when a post is opened.
                        feedNodeModel.sourceUrl = feedObj.getString("display_url");


                        feedNodeModel.thumbnailUrl = feedObj.getString("thumbnail_src");

                        feedNodeModel.shortcode = feedObj.getString("shortcode");
                        JSONArray feedTextJsonArray = feedObj.getJSONObject("edge_media_to_caption").getJSONArray("edges");
                        if (feedTextJsonArray.length() > 0) {
                            feedNodeModel.text = feedTextJsonArray.getJSONObject(0).getJSONObject("node").getString("text");
                        }
                        feedNodeModel.timestamp = feedObj.getLong("taken_at_timestamp");
                        feedNodeModel.commentCount = feedObj.getJSONObject("edge_media_to_comment").getInt("count");

                        feedModel.feedItems.add(feedNodeModel);

                    }

                    // First page replaces the list, later pages are appended
                    if (endCursor.equals("")) {
                        // endCursor here still holds the value from before this reply, because
                        // showFeed and appendFeed overwrite it from feedModel only after the
                        // branch is chosen.
                        showFeed(feedModel);
                    } else {
                        appendFeed(feedModel);
                    }


                }

            } catch (JSONException e) {
                // A reply missing any expected field hides both progress bars, and the list keeps
                // what it already had.
                e.printStackTrace();
                loadingBar.setVisibility(View.GONE);
                loadMoreBar.setVisibility(View.GONE);
            }
        }


        /**
         * Logs the error and hides loadMoreBar; loadingBar is not touched here.
         */
        public void onFailure(Call<String> call, Throwable t) {
            Log.d("OnError", "error On Post check : " + t.toString());
            loadMoreBar.setVisibility(View.GONE);

        }
    }


}
