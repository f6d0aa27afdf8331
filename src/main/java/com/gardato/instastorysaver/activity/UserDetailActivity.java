/*
 * Shows one user's profile header, a favourite toggle and a tabbed pager, and can download the
 * user's HD profile picture. onCreate reads USER_NAME, USER_ID, PROFILE_PIC_URL and FULL_NAME from
 * the extras. It creates a FavoriteStore keyed by the stored userid preference and hands userId
 * and userName to UserPagerAdapter. Tapping the avatar or the save icon runs fetchProfile, which
 * asks ApiClient for the profile, stores the HD URL in hdPicUrl and shows it in a dialog. The
 * dialog's Save button leads through checkPermissionAndDownload to downloadFile, which enqueues a
 * DownloadManager request. The permission result with request code 8000 resumes that download once
 * access is granted.
 */
package com.gardato.instastorysaver.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.gardato.instastorysaver.R;
import com.gardato.instastorysaver.RetrofitResponser.ServerFetch;
import com.gardato.instastorysaver.model.ProfileModel;

import java.util.UUID;

import app.adapter.UserPagerAdapter;

import app.store.FavoriteStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.ApiClient;

import util.PrefUtil;

public class UserDetailActivity extends AppCompatActivity {
    private TabLayout tabLayout;
    private ViewPager storyPager;
    private UserPagerAdapter pagerAdapter;
    /**
     * hdPicUrl starts empty and is set only after a successful fetchProfile; both download paths
     * read it.
     */
    private String userName, userId, profilePicUrl, fullName,hdPicUrl="";
    private ImageView backArrow, profileImage,profileSaver,favButton;
    private TextView fullNameText, userNameText;
    private ServerFetch api;
    /**
     * Favourites are stored per logged-in account, using the id saved in PrefUtil under "userid".
     */
    private FavoriteStore favoriteStore;
    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        // The intent must carry extras; with a null bundle the getString calls below throw.
        Bundle bundle = getIntent().getExtras();
        userName = bundle.getString("USER_NAME");
        userId = bundle.getString("USER_ID");
        profilePicUrl = bundle.getString("PROFILE_PIC_URL");
        fullName = bundle.getString("FULL_NAME");
        backArrow = findViewById(R.id.backarrow);
        profileImage = findViewById(R.id.user_profile);
        fullNameText = findViewById(R.id.ful_user_name);
        userNameText = findViewById(R.id.user_name);
        profileSaver=findViewById(R.id.profile_saver);
        favButton=findViewById(R.id.imFav);
        storyPager = findViewById(R.id.view_story);
        tabLayout = findViewById(R.id.tabrecent);

        //favorite store
        favoriteStore= new FavoriteStore(UserDetailActivity.this, PrefUtil.getString(this, "userid"));
        // ic_favorite_2 marks a favourite and ic_favorite_1 a non-favourite. The click handler
        // keeps the same mapping.
        if (favoriteStore.isFavorite(userId)){
            favButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_2));
        }else {
            favButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_1));
        }
        Glide.with(this).asBitmap().apply(RequestOptions.circleCropTransform()).load(profilePicUrl).transition(BitmapTransitionOptions.withCrossFade()).into(profileImage);
        fullNameText.setText("@" + fullName);
        userNameText.setText(userName);

        favButton.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        // Each click asks the store again rather than a cached flag, so the icon follows the
        // stored state. add receives userId in both its first and fourth arguments.
        if (favoriteStore.isFavorite(userId)){
            favButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_1));
            favoriteStore.deleteFavorite(userId);
            Toast.makeText(UserDetailActivity.this, fullName + " removed from favorite list", Toast.LENGTH_SHORT).show();
        }else {
        favButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_2));
        favoriteStore.add(userId,userName,fullName,userId, profilePicUrl);
        Toast.makeText(UserDetailActivity.this, fullName + " added to favorite list", Toast.LENGTH_SHORT).show();
        }
    }
});
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        pagerAdapter = new UserPagerAdapter(getSupportFragmentManager(), userId,userName);
        storyPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(storyPager);
        // The avatar and the save icon behave the same. Each tap starts a new request with its own
        // progress dialog.
        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchProfile();
            }
        });
        profileSaver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchProfile();
            }
        });
    }

    private void showProfilePicDialog( String imageUrl) {
        AlertDialog alertDialog = new AlertDialog.Builder(UserDetailActivity.this).create();
       // The layout is inflated without a parent because AlertDialog.setView attaches it.
       View dialogView = getLayoutInflater().inflate(R.layout.profile_pic_saver_layout, null, false);
        alertDialog.setView(dialogView);
        ImageView im = dialogView.findViewById(R.id.profile_hd);
       Glide.with(UserDetailActivity.this).asBitmap().load(imageUrl).transition(BitmapTransitionOptions.withCrossFade()).into(im);
        // -2 and -1 are the negative and positive button ids of DialogInterface.
        alertDialog.setButton(-2, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setButton(-1, "Save", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The download reads hdPicUrl rather than imageUrl; fetchProfile passes the same
                // URL to both.
                checkPermissionAndDownload();
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    private void checkPermissionAndDownload() {
        // The prompt appears only on API 23 and later, and only when both read and write are
        // denied. Otherwise the file downloads at once; for example, with write granted but read
        // denied, the prompt is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                // Code 8000 is matched in onRequestPermissionsResult, which starts the download
                // after a grant.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 8000);
        } else {
            downloadFile(hdPicUrl);
        }
    }

    private void downloadFile(String url) {
        try {
            // The file name is fullName plus the first ten characters of a random UUID. For
            // fullName "foo" and a UUID beginning "123e4567-e89b", the name is "foo123e4567-e".
            String name = fullName + UUID.randomUUID().toString().substring(0, 10);
            DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            Uri downloadUri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            // Any URL containing ".jpg" is saved with ".png", and every other URL with ".mp4". The
            // title and the path below use the same rule.
            request.setTitle(name + (url.contains(".jpg") ? ".png" : ".mp4")).setDescription("Downloading");
            // The file goes into the "Insta Story Saver" folder under the public Downloads
            // directory.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/Insta Story Saver/" + name + (url.contains(".jpg") ? ".png" : ".mp4"));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                Toast.makeText(UserDetailActivity.this, "Download Started", Toast.LENGTH_SHORT).show();
                downloadManager.enqueue(request);
        } catch (Throwable e) {
            Toast.makeText(UserDetailActivity.this, e + "", Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 8000: {
                // Only the first result is checked; by the order of the request array, that is
                // READ_EXTERNAL_STORAGE.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(UserDetailActivity.this, "Permission Granted", Toast.LENGTH_SHORT).show();
                    downloadFile(hdPicUrl);
                }
                break;
            }
        }
    }

    private void fetchProfile() {
        // A new dialog is created on each call and captured by the callback, which closes it on
        // every path.
        ProgressDialog progressDialog = new ProgressDialog(UserDetailActivity.this);
        progressDialog.setMessage("Loading..");
        progressDialog.setIndeterminate(true);
        progressDialog.show();
        api = ApiClient.getService();
        // The call runs asynchronously; Retrofit on Android delivers the callbacks on the main
        // thread, so they can touch views.
        api.getProfile(userId).enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                Log.d("PROFILE_INFO","MESSAGE :  "+response.message());
                Log.d("PROFILE_INFO",response.message());
                // Only a non-null body() is examined. Otherwise the loading dialog closes with a
                // message, as for a failed request.
                if (response.body() != null) {
                    ProfileModel pm = response.body();
                    // The HD image is shown only when status is non-null and the HD URL is
                    // non-empty; otherwise the same toast as a failure appears.
                    if (pm.getStatus() != null && !pm.getUser().getHd_profile_pic_url_info().getUrl().isEmpty()) {
                            // If the progress dialog is no longer showing, the response is dropped
                            // and hdPicUrl keeps its old value.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                                showProfilePicDialog( pm.getUser().getHd_profile_pic_url_info().getUrl());
                                // It is assigned right after the dialog is shown, and a Save click
                                // is handled later on the main thread, so the download sees this
                                // URL.
                                hdPicUrl=pm.getUser().getHd_profile_pic_url_info().getUrl();
                            }
                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(UserDetailActivity.this, "please try again later", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(UserDetailActivity.this, "please try again later", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                // A network or parsing failure ends the same way as an empty response.
                progressDialog.dismiss();
                Toast.makeText(UserDetailActivity.this, "please try again later", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
