/*
 * Looks up hashtag suggestions for a list of keywords on a background thread and reports them to
 * the Context, which must implement HashtagListener. The worker queries a tag-search endpoint once
 * per keyword and reads each result's name and media count from the JSON reply. After each keyword
 * it posts a snapshot of everything gathered so far to the main thread, then pauses two seconds.
 */
package app.hashtag;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.listener.HashtagListener;
import app.model.HashtagResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HashtagSearcher {

    String keyword = "";
    HashtagListener listener;
    List<HashtagResult> results;
    CaptionHelper client;
    Context context;
    Handler handler;

    /**
     * Throws ClassCastException if the context does not implement HashtagListener; the handler
     * uses the main looper, so listener calls arrive on the UI thread.
     */
    public HashtagSearcher(Context context) {
        this.context = context;
        this.client = new CaptionHelper(context);
        listener = (HashtagListener)context;
        handler = new Handler(Looper.getMainLooper());
    }
    /**
     * Each call starts its own thread with its own list, so overlapping calls run side by side and
     * report separate result sets.
     */
    public void searchHashtags(List<String> keywords) {
        ArrayList<HashtagResult> temp = new ArrayList<>();
        results = new ArrayList<>();
        new Thread(new HashtagSearchTask(this, keywords, temp)).start();
    }



    class HashtagSearchTask implements Runnable {
        final HashtagSearcher searcher;
        final List keywords;
        final ArrayList found;

        HashtagSearchTask(HashtagSearcher searcher, List keywords, ArrayList found) {
            this.searcher = searcher;
            this.keywords = keywords;
            this.found = found;
        }

        @Override
        public void run() {
            for (Iterator it = keywords.iterator(); it.hasNext();) {
                String tag = (String) it.next();
                // Every '#' and space is removed before encoding, so "#Summer Fun" is sent as
                // "SummerFun".
                tag = tag.replaceAll("#", "");
                tag = tag.replaceAll(" ", "");
                String url = "https://i.instagram.com/api/v1/tags/search?q=" + Uri.encode(tag);
                Log.i("HashTag", url);
                try {
                    JSONObject object = new JSONObject(searcher.client.fetch(url));
                    JSONArray arr = object.getJSONArray("results");
                    for (int k = 0; k < arr.length(); k++) {
                        JSONObject result = arr.getJSONObject(k);

                        // A missing name or media_count throws JSONException, which skips the rest
                        // of this keyword's array, its post and its pause; entries already added
                        // stay and appear in the next keyword's snapshot.
                        found.add(new HashtagResult(result.getString("name"), result.getInt("media_count")));
                    }
                    // Posted after each keyword with a copy of the whole list so far, so the listener
                    // sees cumulative results while the worker keeps adding to its own list.
                    searcher.handler.post(new ResultNotifier(this));
                    Thread.sleep(2000L);
                } catch (InterruptedException | JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        class ResultNotifier implements Runnable{

            final HashtagSearchTask task;
            final ArrayList found;

            ResultNotifier(HashtagSearchTask task) {
                this.task = task;
                this.found = new ArrayList(task.found);
            }

            @Override
            public void run() {
                task.searcher.listener.onHashtagsLoaded(found);
            }
        }
    }
}
