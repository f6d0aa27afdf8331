/*
 * Searches hashtags for typed keywords and lists them. The search button splits the text box into
 * words, clears the list and hands the words to a HashtagSearcher built with this activity as its
 * listener. The searcher reports back through onHashtagsLoaded, which rebuilds the list from the
 * results.
 */
package com.gardato.instastorysaver.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.gardato.instastorysaver.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.hashtag.HashtagSearcher;
import app.listener.HashtagListener;
import app.model.HashtagResult;

/**
 * Takes keywords, asks the tag search for each, and lists the hashtags found with their post
 * counts as they come.
 */
public class HashTagActivity extends AppCompatActivity implements HashtagListener {

    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hashtag);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ((ListView) findViewById(R.id.hashtag_list)).setAdapter(adapter);
        EditText keywords = findViewById(R.id.keywords);
        HashtagSearcher searcher = new HashtagSearcher(this);
        findViewById(R.id.search_hashtags).setOnClickListener(v -> {
            // Splitting on runs of commas and blanks turns "#cat, dog" into "#cat" and "dog";
            // trimming first keeps a leading blank from giving an empty first word. The copy into
            // an ArrayList is needed because Arrays.asList is fixed-size and removeIf would throw.
            List<String> words = new ArrayList<>(Arrays.asList(keywords.getText().toString().trim().split("[,\\s]+")));
            // An empty box still splits into one empty string, so this leaves an empty list.
            words.removeIf(String::isEmpty);
            adapter.clear();
            searcher.searchHashtags(words);
        });
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
    }

    @Override
    public void onHashtagsLoaded(List<HashtagResult> results) {
        // The list is replaced, not appended to, so results from an earlier call do not stay.
        adapter.clear();
        for (HashtagResult result : results) {
            // A result named cat with 1200 posts shows as "#cat  1200", with two spaces between.
            adapter.add("#" + result.getName() + "  " + result.getMediaCount());
        }
    }
}
