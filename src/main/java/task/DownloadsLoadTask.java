/*
 * Scans the download folder in the background and shows its media files in the grid.
 * doInBackground builds a list of absolute paths, newest first, keeping only names ending in .jpg,
 * .png or .mp4. onPostExecute replaces the adapter's paths with that list, attaches the layout
 * manager and adapter, updates the empty text and stops the refresh spinner.
 */
package task;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.DownloadAdapter;
import config.Paths;

/**
 * Lists the saved images and videos of the download folder, newest first, into the grid; the
 * empty text shows when there are none.
 */
public class DownloadsLoadTask extends AsyncTask<Void, Void, List<String>> {

    private final TextView emptyText;
    private final DownloadAdapter adapter;
    private final RecyclerView recyclerView;
    private final GridLayoutManager layoutManager;
    private final SwipeRefreshLayout refreshLayout;

    public DownloadsLoadTask(String folderName, TextView emptyText, DownloadAdapter adapter, RecyclerView recyclerView,
                             GridLayoutManager layoutManager, SwipeRefreshLayout refreshLayout, Activity activity) {
        this.emptyText = emptyText;
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.refreshLayout = refreshLayout;
    }

    @Override
    protected List<String> doInBackground(Void... voids) {
        List<String> paths = new ArrayList<>();
        // listFiles returns null when the folder does not exist or cannot be read, which leaves
        // the list empty.
        File[] files = new File(Paths.downloadDir).listFiles();
        if (files != null) {
            // Comparing b before a sorts by modification time, newest first.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                // Lower-casing makes the extension test case-insensitive: a.jpg, b.txt and C.MP4
                // modified at 100, 300 and 200 give [C.MP4, a.jpg].
                String name = file.getName().toLowerCase();
                if (name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".mp4")) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        return paths;
    }

    @Override
    protected void onPostExecute(List<String> paths) {
        // Clearing first makes a refresh replace the paths instead of appending duplicates.
        adapter.clearUrls();
        for (String path : paths) {
            adapter.addUrl(path);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.updateEmptyView(emptyText);
        refreshLayout.setRefreshing(false);
    }
}
