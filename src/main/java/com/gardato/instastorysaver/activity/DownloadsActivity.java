/*
 * Shows saved downloads from the "/Insta Story Saver/" folder in a three-column grid with a banner
 * ad, and lets the user open, share or delete them. DownloadsLoadTask fills the adapter in the
 * background, and both swipe-to-refresh and deletion rebuild the adapter and start a new task. The
 * actionMode field switches between two modes: while it is non-null, taps toggle selection, and
 * otherwise a tap opens ItemViewActivity with only the files of the tapped kind. The delete menu
 * item starts selection mode, whose share and delete actions run as background tasks over the
 * adapter's selected positions and then close the mode.
 */
package com.gardato.instastorysaver.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.DownloadAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.gardato.instastorysaver.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import database.DownloadsDatabase;

import app.listener.ItemClickListener;
import app.listener.SelectionListener;

import task.DownloadsLoadTask;

public class DownloadsActivity extends AppCompatActivity implements ItemClickListener, SelectionListener {
    private DownloadAdapter adapter;
    private DownloadsLoadTask loadTask;
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private SwipeRefreshLayout refreshLayout;
    private TextView emptyText;
    /**
     * Non-null only between onCreateActionMode and onDestroyActionMode. onItemClick and the
     * background tasks check it to know whether selection mode is on.
     */
    private ActionMode actionMode;
    private DownloadsDatabase database;

    private AdView adView;

    /**
     * Drops the current load and replaces the adapter with a fresh one fed by a new
     * DownloadsLoadTask. It does nothing until onCreate has set loadTask. Cancelling with false
     * lets a running load finish its current work instead of interrupting its thread.
     */
    private void reloadItems() {
        if (loadTask != null) {
            loadTask.cancel(false);
            adapter = new DownloadAdapter(this, this, this);
            loadTask = new DownloadsLoadTask("/Insta Story Saver/", emptyText, adapter, recyclerView, layoutManager, refreshLayout, this);
            loadTask.execute();
            // Clears the swipe spinner right after the new load starts, without waiting for it to
            // finish.
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (actionMode != null) {
            // in selection mode, toggle the item and finish the action mode when nothing is left selected

            adapter.toggleSelection(position);

            int count = adapter.getSelectedCount();

            // Deselecting the last item closes selection mode, and onDestroyActionMode then clears
            // the adapter's selection.
            if (count == 0) {
                actionMode.finish();
            } else {
                actionMode.setTitle(count + "  Selected");
                actionMode.invalidate();
            }
        } else {
            int index = -1;
            ArrayList<String> paths = new ArrayList<>();
            // Any entry whose path contains neither .jpg nor .png is treated as a video, and the
            // viewer then gets only the .mp4 paths.
            if (!adapter.getUrls().get(position).contains(".jpg") && !adapter.getUrls().get(position).contains(".png")) {
                for (String str: adapter.getUrls()) {
                    if (str.endsWith(".mp4")) {
                        paths.add(str);
                    }
                }

                // Turns the grid position into an index in the filtered list. It starts at -1 and
                // counts matching entries up to and including the tapped one. For urls [a.jpg,
                // b.mp4, c.png, d.mp4] and a tap on position 3, the two .mp4 entries raise index
                // to 1, which is d.mp4 in paths [b.mp4, d.mp4].
                for (int i = 0; i <= position; i++) {
                    if (adapter.getUrls().get(i).endsWith(".mp4")) {
                        index++;
                    }
                }

                Intent intent = new Intent(this, ItemViewActivity.class);
                intent.putExtra("IMAGE_POSITION", index);
                intent.putExtra("IMAGE_POSITION_LIST", paths);
                intent.putExtra("isVideo", true);
                startActivity(intent);
            } else {
                for (String str: adapter.getUrls()) {
                    if (str.endsWith(".jpg") || str.endsWith(".png")) {
                        paths.add(str);
                    }
                }

                // The same counting for images: with the list above, a tap on c.png at position 2
                // counts a.jpg and c.png, giving index 1 in [a.jpg, c.png].
                for (int i = 0; i <= position; i++) {
                    if (adapter.getUrls().get(i).endsWith(".jpg") || adapter.getUrls().get(i).endsWith(".png")) {
                        index++;
                    }
                }

                Intent intent = new Intent(this, ItemViewActivity.class);
                intent.putExtra("IMAGE_POSITION", index);
                intent.putExtra("IMAGE_POSITION_LIST", paths);
                intent.putExtra("isVideo", false);
                startActivity(intent);
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // An open selection mode is closed after the default back handling.
        if (actionMode != null)
            actionMode.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.download);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        setSupportActionBar(toolbar);
        adView = findViewById(R.id.adview);
        recyclerView = findViewById(R.id.recyler_saved);
        // Three columns. This same layout manager is passed to every later load task.
        layoutManager = new GridLayoutManager(this, 3);
        refreshLayout = findViewById(R.id.swifeRefresh);
        emptyText = findViewById(R.id.txtn);

        //initialise mobile ads sdk
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        database = new DownloadsDatabase(this);
        refreshLayout.setOnRefreshListener(new RefreshListener());
        adapter = new DownloadAdapter(this, this, this);
        // The first load. reloadItems only runs once this has set loadTask.
        loadTask = new DownloadsLoadTask("/Insta Story Saver/", emptyText, adapter, recyclerView, layoutManager, refreshLayout, this);
        loadTask.execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.download_context_menu, menu);

        Drawable drawable = menu.getItem(0).getIcon();

        if (drawable != null) {
            // mutate gives this menu icon its own drawable state, so the tint does not spread to
            // other uses of the same resource.
            drawable.mutate();
            drawable.setColorFilter(getResources()
                    .getColor(R.color.textcolor), PorterDuff.Mode.SRC_ATOP);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) adView.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_delete) {
            // The delete menu item only starts selection mode. The actual delete is chosen from
            // the action mode's menu.
            startActionMode(new ActionModeCallback());
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) adView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
    }

    /**
     * Called from DeleteTask on a background thread. Only when the file exists is it removed from
     * disk, the media scanner told about it and its database row dropped; a path that is already
     * gone is skipped.
     */
    public void deleteItem(Integer pos) {
        String path = adapter.getUrls().get(pos);
        File file = new File(adapter.getUrls().get(pos));
        if (file.exists()) {
            file.delete();
            // Tell the media scanner that the file was removed.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            database.deleteByPath(adapter.getUrls().get(pos));

        }

    }

    public void shareFiles(Context c, ArrayList<Uri> uris) {

        if (uris != null) {
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            // Videos alone go as video, images alone as image, and a mix as any type.
            String type = "";
            for (Uri uri : uris) {
                String one = uri.getPath().endsWith(".mp4") ? "video/*" : "image/*";
                type = type.isEmpty() || type.equals(one) ? one : "*/*";
            }
            intent.setType(type);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            c.startActivity(intent);
        }
    }

    class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            reloadItems();
        }
    }

    /**
     * Passed to startActionMode as its callback. Only onActionItemClicked, onCreateActionMode and
     * onDestroyActionMode do any work.
     */
    private class ActionModeCallback implements AbsListView.MultiChoiceModeListener {
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_share:
                    if (adapter.getSelectedCount() > 0) {
                        new ShareTask().execute();
                    } else {
                        Toast.makeText(DownloadsActivity.this, "Please select at least one item", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.menu_delete:
                    if (adapter.getSelectedCount() > 0) {
                        new DeleteTask().execute();
                    } else {
                        Toast.makeText(DownloadsActivity.this, "Please select at least one item", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Acts as a toggle. When every item is already selected, the first loop deselects
                // them all and leaves i equal to total, so the second loop does nothing. Otherwise
                // i stays 0 and the second loop selects each unselected item. With 5 of 5 selected
                // the result is 0 selected; with 3 of 5 it is 5.
                case R.id.menu_select_all: {
                    int total = adapter.getItemCount();
                    int i = 0;
                    if (total == adapter.getSelectedCount()) {
                        Log.d("test", "De-select All items");
                        for (; i < total; i++) {
                            if (adapter.isSelected(i)) {
                                adapter.toggleSelection(i);
                            }

                        }
                    }
                    for (; i < total; i++) {
                        if (!adapter.isSelected(i))
                            adapter.toggleSelection(i);
                    }
                    Log.d("ESTAct", "Execute" + i);
                    actionMode.setTitle(adapter.getSelectedCount() + "  Selected");
                }
                break;
            }

            return true;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Storing the mode makes taps toggle selection, and selection starts empty.
            actionMode = mode;
            adapter.resetSelection();
            mode.getMenuInflater().inflate(R.menu.menu_select, menu);

            for (int i = 0; i < menu.size(); i++) {
                Drawable drawable = menu.getItem(i).getIcon();

                if (drawable != null) {
                    drawable.mutate();
                    drawable.setColorFilter(getResources()
                            .getColor(R.color.textcolor), PorterDuff.Mode.SRC_ATOP);
                }
            }
            mode.setTitle("0  Selected");
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            adapter.clearSelection();
            // Clearing actionMode makes the next tap open the viewer instead of toggling
            // selection.
            actionMode = null;

        }


        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed, so the invalidate call
            // in onItemClick does not rebuild it.
            return false;
        }

        @Override
        public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {


        }


    }

    private class DeleteTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... params) {
            // Paths are looked up by position in the current adapter, so the adapter must not be
            // replaced until the loop ends. reloadItems runs only afterwards, in onPostExecute.
            Iterator<Integer> iterator = adapter.getSelectedPositions().iterator();
            while (iterator.hasNext()) {
                deleteItem(iterator.next());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (actionMode != null)
                actionMode.finish();

            Toast.makeText(DownloadsActivity.this, getResources().getString(R.string.Delete_Successful), Toast.LENGTH_SHORT).show();
            // Rebuilds the grid from disk so the deleted files disappear.
            reloadItems();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

    }

    private class ShareTask extends AsyncTask<Void, Void, Void> {


        ArrayList<Uri> uris = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... params) {

            try {
                Iterator<Integer> iterator = adapter.getSelectedPositions().iterator();
                while (iterator.hasNext()) {
                    // A FileProvider URI is tried first, and a plain file URI is used if building
                    // it throws. Any other failure stops the loop and keeps the URIs gathered so
                    // far.
                    File file = new File(adapter.getUrls().get(iterator.next()));
                    try {
                        uris.add(FileProvider.getUriForFile(DownloadsActivity.this, "com.gardato.instastorysaver.provider", file));
                    } catch (Exception e) {
                        e.printStackTrace();
                        uris.add(Uri.fromFile(file));
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (actionMode != null)
                actionMode.finish();
            // Selection mode is closed before sharing. The URI list is already built, so clearing
            // the selection does not affect it.
            shareFiles(DownloadsActivity.this, uris);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Emptied on the UI thread before the background loop fills it.
            uris.clear();
        }

    }
}
