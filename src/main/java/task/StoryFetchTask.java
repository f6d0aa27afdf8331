/*
 * Downloads the stories or highlight items of one account and shows them in the grid. The
 * constructor fixes the request URL, and onPreExecute shows the progress dialog. doInBackground
 * fetches and parses the items; onPostExecute then hides the dialog and refresh spinner, replaces
 * the adapter's items and shows their count. A failed fetch or parse still reaches onPostExecute,
 * with whatever items were read before the failure.
 */
package task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.adapter.StoryAdapter3;
import app.hashtag.CaptionHelper;

/**
 * Fetches one name's stories (baseUrl + storyUrl + name) or one highlight's items
 * (baseUrl + highlightUrl + id), each with "?key=" + storyKey, and shows them in the grid with
 * their count. The answer is {"items": [{"image": .., "video": ..}]}.
 */
public class StoryFetchTask extends AsyncTask<Void, Void, List<StoryAdapter3.Item>> {

    private final Activity activity;
    private final String url;
    private final ProgressDialog progressDialog;
    private final RecyclerView recyclerView;
    private final StoryAdapter3 adapter;
    private final SwipeRefreshLayout refreshLayout;
    private final TextView countText;

    public StoryFetchTask(Activity activity, String storyName, String storyUrl, String baseUrl, String storyKey,
                          boolean isStory, String highlightId, String highlightUrl, ProgressDialog progressDialog,
                          RecyclerView recyclerView, StoryAdapter3 adapter, SwipeRefreshLayout refreshLayout, TextView countText) {
        this.activity = activity;
        // isStory picks the path: with baseUrl B, storyUrl s/, name n and key k the URL is
        // Bs/n?key=k; otherwise highlightUrl and highlightId take their place. The parts are
        // joined as given, with no encoding.
        this.url = baseUrl + (isStory ? storyUrl + storyName : highlightUrl + highlightId) + "?key=" + storyKey;
        this.progressDialog = progressDialog;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
        this.countText = countText;
    }

    @Override
    protected void onPreExecute() {
        progressDialog.setMessage("Loading..");
        progressDialog.show();
    }

    @Override
    protected List<StoryAdapter3.Item> doInBackground(Void... voids) {
        List<StoryAdapter3.Item> items = new ArrayList<>();
        try {
            // A missing items key or an answer that is not a JSON object throws into the catch
            // below.
            JSONArray array = new JSONObject(new CaptionHelper(activity).fetch(url)).getJSONArray("items");
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // optString gives an empty string for a missing image or video key, so an item
                // never gets null fields from an absent key.
                items.add(new StoryAdapter3.Item(item.optString("image"), item.optString("video")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    @Override
    protected void onPostExecute(List<StoryAdapter3.Item> items) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        refreshLayout.setRefreshing(false);
        adapter.getItems().clear();
        adapter.getItems().addAll(items);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The count is shown even when it is 0.
        countText.setText(String.valueOf(items.size()));
        countText.setVisibility(View.VISIBLE);
    }
}
