/*
 * Shows a list of captions in one of two modes chosen by the "type" intent extra. In mode 0 it
 * builds a JSON URL from the stored "captionUrl" preference and the category name for the "id"
 * extra, then hands the list, empty view, adapter and progress dialog to CaptionLoadTask, which
 * loads the captions in the background. In mode 1 it reads FavoriteStore directly, fills the
 * adapter at once and hides the favourites button. The progress dialog is shown in both modes and
 * belongs to this screen, which dismisses it when it is destroyed.
 */
package com.gardato.instastorysaver.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CaptionAdapter;
import app.hashtag.CaptionHelper;

import com.gardato.instastorysaver.R;
import com.mlsdev.animatedrv.AnimatedRecyclerView;

import org.json.JSONArray;
import org.json.JSONException;

import app.favorites.FavoriteStore;

import task.CaptionLoadTask;

import util.PrefUtil;

/**
 * Shows captions for one category (type 0, loaded over the network) or the saved favourites (type
 * 1, read from FavoriteStore).
 */
public class CaptionViewActivity extends AppCompatActivity {


    /**
     * Defaults to 0 when the "id" extra is absent, and picks the category name used in the
     * download URL.
     */
    int categoryId;

    String title;
    int type;
    TextView titleView;
    FavoriteStore favoriteStore;
    CaptionHelper captionHelper;
    private CaptionAdapter captionAdapter;
    RecyclerView recyclerView;
    LinearLayout emptyLayout;
    ImageView favButton;
    private CaptionLoadTask loadTask;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caption_type);
        //intent data
        categoryId = getIntent().getIntExtra("id", 0);
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 0);//0 - category, 1 - favourites
        //init
        captionHelper = new CaptionHelper(this);
        favoriteStore = new FavoriteStore(this);
        //views
        titleView = findViewById(R.id.title);
        recyclerView = findViewById(R.id.recyler_view);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading..");
        progressDialog.setIndeterminate(true);
        // The dialog is shown before the mode is checked: mode 1 dismisses it straight away, while
        // mode 0 passes it to CaptionLoadTask.
        progressDialog.show();
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        emptyLayout = findViewById(R.id.empty_list);

        titleView.setText(" " + title);
        favButton = findViewById(R.id.fav);
        favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a new instance of this screen in favourites mode instead of switching the
                // current one, so back returns to the category list.
                Intent intent = new Intent(CaptionViewActivity.this, CaptionViewActivity.class);
                intent.putExtra("id", 0);
                intent.putExtra("title", "Favourite");
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        String captionUrl = PrefUtil.getString(this, "captionUrl");
        // The URL is built in both modes but used only in mode 0. For a category named x it is the
        // captionUrl preference followed by x.json.
        String url = captionUrl + captionHelper.getCategoryName(categoryId) + ".json";
        captionAdapter = new CaptionAdapter(this, 0);
        if (type == 0) {
            loadTask = new CaptionLoadTask(recyclerView, captionAdapter, emptyLayout, url, progressDialog, this);
            loadTask.execute();
        } else {
            if (progressDialog.isShowing()) progressDialog.dismiss();
            JSONArray array = null;
            // The favourites are turned into text and parsed back as a JSONArray. A parse failure
            // is rethrown unchecked and is not recovered here.
            String json = favoriteStore.getFavorites().toString();
            try {
                array = new JSONArray(json);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            captionAdapter.setCaptions(array);
            favButton.setVisibility(View.GONE);
            // With no favourites the empty layout replaces the list, but the adapter is still
            // attached below.
            if (array.length() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(captionAdapter);
            captionAdapter.notifyDataSetChanged();
            recyclerView.scheduleLayoutAnimation();
        }
    }

    @Override
    protected void onDestroy() {
        // A load still running is dropped with the screen, and so is its dialog.
        if (loadTask != null) loadTask.cancel(true);
        progressDialog.dismiss();
        super.onDestroy();
    }
}
