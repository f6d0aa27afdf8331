/*
 * Searches users as the text changes and lists the results; tapping a result opens
 * UserDetailActivity for that user. Each text change cancels the previous request and, for
 * non-empty text, sends a new search through the service from ApiClient. SearchCallback replaces
 * the adapter's items when the reply's status is "ok". Emptying the text, by typing or with the
 * close button, clears the list without a request.
 */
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

import app.listener.ItemClickListener;

import api.ApiClient;

import util.PrefUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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

    /**
     * Called after every change to the adapter's items. invalidate then asks the list to redraw.
     */
    private void refreshResults() {
        adapter.refresh();
        resultsList.invalidate();
    }

    /**
     * Every item at pos is cast to SearchModel.UserResult, and any other item type there throws
     * ClassCastException. The user's id, full name, user name and picture URL are passed as
     * extras.
     */
    @Override
    public void onItemClick(View view, int pos) {
        Intent intent=new Intent(SearchActivity.this,UserDetailActivity.class);

        intent.putExtra("USER_ID", ((SearchModel.UserResult) adapter.getItems().get(pos)).getUser().getPk());
        intent.putExtra("FULL_NAME", ((SearchModel.UserResult) adapter.getItems().get(pos)).getUser().getFull_name());
        intent.putExtra("USER_NAME", ((SearchModel.UserResult) adapter.getItems().get(pos)).getUser().getUsername());
        intent.putExtra("PROFILE_PIC_URL", ((SearchModel.UserResult) adapter.getItems().get(pos)).getUser().getProfile_pic_url());

        startActivity(intent);

    }

    /**
     * Retrofit delivers enqueue callbacks on the Android main thread, so the adapter can be
     * changed directly here.
     */
    class SearchCallback implements Callback<SearchModel> {

        @Override
        public void onResponse(Call<SearchModel> call, Response<SearchModel> response) {
            // A null body, such as on an HTTP error, leaves the list unchanged, and so does any
            // status other than "ok". Results replace the list rather than append, so each reply
            // shows only its own query's matches.
            if (response.body() != null) {
                SearchModel searchModel = response.body();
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
        public void onFailure(Call<SearchModel> call, Throwable t) {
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
        // The adapter gets this activity as both context and click listener, plus the stored
        // "userid" preference.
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
                // setText("") also fires onTextChanged, which cancels any pending search and
                // clears the list. The clear below then repeats that.
                clearSearchText();
                adapter.clear();
                refreshResults();
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            // The latest search sent. Each change of the text cancels it, so a late answer can't
            // replace newer results or refill a cleared list.
            Call<SearchModel> searchModelCall;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (searchModelCall != null) searchModelCall.cancel();
                // Any non-empty text, even one character, sends a search. The "blended" value, the
                // numeric string and true are passed unchanged on every call.
                if (s.length() > 0) {
                    searchModelCall = serverFetch.search("blended", s.toString(), "0.5477344000523516",
                            true);
                    searchModelCall.enqueue(new SearchCallback());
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
