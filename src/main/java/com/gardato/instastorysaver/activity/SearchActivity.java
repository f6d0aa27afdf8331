package com.gardato.instastorysaver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.SearchAdapter;

import com.gardato.instastorysaver.R;
import com.gardato.instastorysaver.RetrofitResponser.ServerFetch;
import com.gardato.instastorysaver.model.SearchModel;

import listener.ItemClickListener;

import network.ApiClient;

import prefs.PrefUtil;

import sc.b_2;
import sc.d_2;
import sc.u_2;

/**
 * Live user search. Each non-empty text change sends a request, and tapping a result opens
 * UserDetailActivity for that user.
 */
public class SearchActivity extends AppCompatActivity  implements ItemClickListener {
    private ImageView backButton;
    private ImageView closeButton;
    private EditText searchInput;
    private RecyclerView resultsList;
    private LinearLayoutManager layoutManager;
    private SearchAdapter adapter;

    private void clearSearchText() {
        searchInput.setText("");
    }

    private void refreshResults() {
        adapter.refresh();
        resultsList.invalidate();
    }

    @Override
    public void onItemClick(View view, int pos) {
        Intent intent=new Intent(SearchActivity.this,UserDetailActivity.class);

        // Assumes every adapter item is a SearchModel.UserResult; any other type throws
        // ClassCastException.
        intent.putExtra("USER_ID", ((SearchModel.UserResult) adapter.getItems().get(pos)).getUser().getPk());
        intent.putExtra("FULL_NAME", ((SearchModel.UserResult) adapter.getItems().get(pos)).getUser().getFull_name());
        intent.putExtra("USER_NAME", ((SearchModel.UserResult) adapter.getItems().get(pos)).getUser().getUsername());
        intent.putExtra("PROFILE_PIC_URL", ((SearchModel.UserResult) adapter.getItems().get(pos)).getUser().getProfile_pic_url());

        startActivity(intent);

    }

    class SearchCallback implements d_2<SearchModel> {

        @Override
        public void onResponse(b_2<SearchModel> call, u_2<SearchModel> response) {
            // Results are replaced only for a non-null response whose status is "ok". Otherwise
            // the list keeps its previous contents.
            if (response.a() != null) {
                SearchModel searchModel = response.a();
                String status = searchModel.getStatus();
                if (status.equals("ok")) {
                    adapter.clear();
                    adapter.addAll(searchModel.getUsers());
                    refreshResults();
                } else {
                    Log.d("SEARCH_CHECKER", "Error in search Model");
                }
            }
        }

        @Override
        public void onFailure(b_2<SearchModel> call, Throwable t) {
            Log.d("SEARCH_CHECKER", "SEARCH MODEL LOAD FAILURE");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        backButton = findViewById(R.id.toolbar_back);
        closeButton = findViewById(R.id.close_search);
        searchInput = findViewById(R.id.edt_search);
        resultsList = findViewById(R.id.recycler_search);


        layoutManager = new LinearLayoutManager(this);
        ServerFetch serverFetch = ApiClient.getService();
        resultsList.setLayoutManager(layoutManager);
        adapter = new SearchAdapter(this, this, PrefUtil.getString(this, "userid"));
        resultsList.setAdapter(adapter);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSearchText();
                adapter.clear();
                refreshResults();
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                b_2<SearchModel> searchModelCall;
                // Empty text clears the list locally without sending a request.
                if (s.length() > 0) {
                    searchModelCall = serverFetch.search("blended", s.toString(), "0.5477344000523516",
                            true);
                    searchModelCall.z(new SearchCallback());
                } else {
                    adapter.clear();
                    refreshResults();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }
}
