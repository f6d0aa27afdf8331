/*
 * Fetches a category's captions off the main thread and fills the list with them. doInBackground
 * downloads the text through CaptionHelper and parses it as a JSON array. onPostExecute, back on
 * the main thread, closes the progress dialog, hands the array to the adapter and attaches adapter
 * and layout manager to the list.
 */
package task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;

import app.adapter.CaptionAdapter;
import app.hashtag.CaptionHelper;

/**
 * Loads one category's captions (a JSON array of strings at url) into the list; the empty layout
 * shows when there are none or the load fails.
 */
public class CaptionLoadTask extends AsyncTask<Void, Void, JSONArray> {

    private final RecyclerView recyclerView;
    private final CaptionAdapter adapter;
    private final LinearLayout emptyLayout;
    private final String url;
    private final ProgressDialog progressDialog;
    private final Activity activity;

    public CaptionLoadTask(RecyclerView recyclerView, CaptionAdapter adapter, LinearLayout emptyLayout, String url,
                           ProgressDialog progressDialog, Activity activity) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.emptyLayout = emptyLayout;
        this.url = url;
        this.progressDialog = progressDialog;
        this.activity = activity;
    }

    @Override
    protected JSONArray doInBackground(Void... voids) {
        try {
            // Text that does not parse as a JSON array becomes an empty array, which onPostExecute
            // treats like a category with no captions.
            return new JSONArray(new CaptionHelper(activity).fetch(url));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    @Override
    protected void onPostExecute(JSONArray captions) {
        // Only a dialog still on screen is dismissed.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        adapter.setCaptions(captions);
        // On zero captions the list is hidden and the empty layout shown; otherwise both
        // visibilities are left as they are.
        if (captions.length() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }
}
