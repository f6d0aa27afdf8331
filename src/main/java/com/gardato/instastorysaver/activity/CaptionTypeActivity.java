/*
 * Lists the caption category names from R.array.caption_categories and starts CaptionViewActivity
 * for the one tapped.
 */
package com.gardato.instastorysaver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.gardato.instastorysaver.R;

import app.hashtag.CaptionHelper;

/**
 * The caption categories; a tap opens that category's captions.
 */
public class CaptionTypeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caption_category);
        CaptionHelper helper = new CaptionHelper(this);
        // The array's length bounds the loop, so getCategoryName is only asked for valid indexes.
        int count = getResources().getStringArray(R.array.caption_categories).length;
        // names is also read by the click lambda, so it must stay in the same order as the list
        // rows.
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            names[i] = helper.getCategoryName(i);
        }
        ListView list = findViewById(R.id.category_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, CaptionViewActivity.class);
            // The tapped position is the array index, passed as "id" with its name as "title";
            // "type" is always 0 here.
            intent.putExtra("id", position);
            intent.putExtra("title", names[position]);
            intent.putExtra("type", 0);
            startActivity(intent);
        });
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
    }
}
