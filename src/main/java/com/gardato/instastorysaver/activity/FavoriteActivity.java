/*
 * Lists the favourite profiles kept in a FavoriteStore opened for the user id saved in
 * preferences, and opens UserDetailActivity for a tapped entry. The favorites list is created once
 * and handed to the adapter. refreshList reloads it in place from the store, updates the empty
 * text and stops the swipe spinner, and each change path (create, swipe, profile update, removal)
 * ends by calling it. fetchProfile asks the server for a user's profile and stores a new picture
 * URL only when the reply carries a status and a non-empty HD picture URL.
 */
package com.gardato.instastorysaver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.FavoriteAdapter;

import com.gardato.instastorysaver.R;
import com.gardato.instastorysaver.RetrofitResponser.ServerFetch;
import com.gardato.instastorysaver.model.FavoriteModel;
import com.gardato.instastorysaver.model.ProfileModel;

import java.util.ArrayList;

import app.store.FavoriteStore;

import app.listener.ItemClickListener;

import api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.PrefUtil;

public class FavoriteActivity extends AppCompatActivity implements ItemClickListener {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ImageView backArrow;
    private TextView emptyText;
    private SwipeRefreshLayout refreshLayout;
    private FavoriteAdapter favoriteAdapter;
    private ArrayList<FavoriteModel> favorites;
    private FavoriteStore favoriteStore;
    private String userName;
    private String profilePicUrl;
    private ServerFetch serverFetch;

    private void refreshList() {
        // The list is cleared and refilled rather than replaced, so the list object given to the
        // adapter in onCreate stays the one being shown.
        ArrayList<FavoriteModel> items = favoriteStore.getFavorites();
        favorites.clear();
        favorites.addAll(items);
        if (favorites.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
        }
        favoriteAdapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
    }

    private void reload() {
        refreshList();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(FavoriteActivity.this, UserDetailActivity.class);
        // The primary key is passed as a String extra, not as a number.
        intent.putExtra("USER_ID", "" + favorites.get(position).getPk());
        intent.putExtra("FULL_NAME", favorites.get(position).getFull_name());
        intent.putExtra("USER_NAME", favorites.get(position).getUsername());
        intent.putExtra("PROFILE_PIC_URL", favorites.get(position).getProfile_pic_url());
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        // Favourites are kept per user: the store is opened with the "userid" preference, which
        // the adapter also receives.
        favoriteStore = new FavoriteStore(this, PrefUtil.getString(this, "userid"));
        Bundle extras = getIntent().getExtras();
        userName = extras.getString("USER_NAME");
        profilePicUrl = extras.getString("PROFILE_PIC_URL");
        ///initialize views
        backArrow = findViewById(R.id.backarrow);
        recyclerView = findViewById(R.id.faveRecycler);
        refreshLayout = findViewById(R.id.swipeRefresh);
        emptyText = findViewById(R.id.notext);
        ///list init
        favorites = new ArrayList<>();
        //listeners
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A swipe only rereads the local store and makes no network request.
        refreshLayout.setOnRefreshListener(() -> {
            reload();
        });

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        favoriteAdapter = new FavoriteAdapter(favorites, this, this, this, PrefUtil.getString(this, "userid"));
        // The adapter is attached before the first refreshList, which then fills the shared list
        // and notifies the adapter.
        recyclerView.setAdapter(favoriteAdapter);
        refreshList();
    }

    public void fetchProfile(String userId) {
        serverFetch = ApiClient.getService();
        serverFetch.getProfile(userId).enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {

                Log.d("PROFILE_INFO", "MESSAGE :  " + response.message());
                Log.d("PROFILE_INFO", response.message());
                if (response.body() != null) {
                    ProfileModel profileModel = response.body();
                    // The HD picture URL is only checked for being non-empty; the value stored is
                    // the standard profile picture URL. A reply with no status shows a retry
                    // message, while a reply with no body, or a network failure, changes nothing.
                    if (profileModel.getStatus() != null && !profileModel.getUser().getHd_profile_pic_url_info().getUrl().isEmpty()) {
                        favoriteStore.updateProfilePic(userId, profileModel.getUser().getProfile_pic_url());
                        refreshList();
                    } else Toast.makeText(FavoriteActivity.this, "please try again later", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ProfileModel> call, Throwable throwable) {

            }
        });
    }

    public void removeFavorite(int position) {
        // Deletes by the entry's primary key as text, then rereads the store so positions match
        // the new list.
        favoriteStore.deleteFavorite(String.valueOf(favorites.get(position).getPk()));
        refreshList();
    }
}
