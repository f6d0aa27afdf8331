/*
 * Runs the app's home screen. It takes a pasted instagram.com link, sorts it by URL prefix, and
 * then either fetches post or profile JSON through RequestClient or opens StroryView with a name
 * cut from the link. Post JSON is mapped by Gson into a FeedNodeModel and handed to GraphSideCar
 * or PostViewActivity. Profile JSON yields a picture shown in a save dialog, and saving queues a
 * DownloadManager download. Saved accounts live in UserDatabase and are mirrored into PrefUtil;
 * switching or logging out copies the chosen account's cookie and profile fields and then rebuilds
 * the screen through setupUi, which also loads the ads.
 */
package com.gardato.instastorysaver.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.gardato.instastorysaver.UpdateChecker;
import com.gardato.instastorysaver.Manager.CookieManager;
import com.gardato.instastorysaver.R;
import com.gardato.instastorysaver.database.UserDatabase;
import com.gardato.instastorysaver.dowloadfromUrl.model.Edge_media_to_caption;
import com.gardato.instastorysaver.dowloadfromUrl.model.Owner;
import com.gardato.instastorysaver.dowloadfromUrl.model.ResponseModel;
import com.gardato.instastorysaver.model.FeedNodeModel;
import com.gardato.instastorysaver.model.UserModel;
import com.yalantis.ucrop.UCrop;

import app.adapter.AccountAdapter;
import app.adapter.MenuButtonAdapter;
import app.hashtag.CaptionHelper;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import app.store.FavoriteStore;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import com.yalantis.ucrop.model.AspectRatio;

import app.model.MenuItemModel;

import util.AppInitializer;
import app.network.NetworkChecker;
import util.PrefUtil;

import app.util.ActivityUtils;

import callback.ResultCallback;

import databinding.ActivityMainBinding;

import network.RequestClient;

import helpers.GridSpacingDecoration;
import helpers.UrlCleaner;

import app.listener.ItemClickListener;

public class MainActivity extends AppCompatActivity implements ItemClickListener, UpdateChecker.UpdateListener {
    /**
     * View binding for activity_main. It is assigned in onCreate before setupUi, which reads it
     * throughout, and the lifecycle methods use it to pause, resume and destroy the banner ad.
     */
    private ActivityMainBinding binding;

    /**
     * Tool buttons for the menu grid. The list is rebuilt from scratch on every setupUi call, so
     * repeated calls never duplicate entries.
     */
    List<MenuItemModel> menuItems;

    /**
     * Favourites store bound to the user id that was in prefs when onCreate ran. Logout clears the
     * current user's entries through it.
     */
    private FavoriteStore userRepository;

    /**
     * Bottom account sheet created by showAccountPopup. onItemClick dismisses this field, so
     * account clicks are expected only while the popup exists.
     */
    private Dialog accountDialog;

    /**
     * Saved accounts as last read from UserDatabase. reloadAccounts refills this same list, and
     * onItemClick and logoutAccount index into it, so positions follow the order getAllUsers
     * returned.
     */
    private ArrayList<UserModel> users;

    private UserDatabase database;

    /**
     * Loading dialog shared by handleUrl and both request callbacks. The callbacks dismiss it and
     * set it to null, so whichever of onError or onComplete runs second finds null and skips the
     * dismiss.
     */
    private ProgressDialog progressDialog;

    /**
     * Client for post and profile requests, created in setupUi from the baseurl3 pref. fetchPost
     * and fetchProfile need setupUi to have run first.
     */
    private RequestClient requestClient;
    private NativeAd nativeAd;

    /**
     * Loaded interstitial, or null when none is ready. It is set in the load callback, and cleared
     * both on load failure and once the ad has been shown, so each loaded ad is shown at most
     * once.
     */
    private InterstitialAd interstitialAd;


    /**
     * Created anew on each setupUi call.
     */
    CaptionHelper captionHelper;
    /**
     * Crop request built in startCrop for the current pick.
     */
    private UCrop cropper;

    /**
     * Pick code kept from onActivityResult: 11 for grid, 12 for panorama. The crop result comes
     * back under UCrop.REQUEST_CROP, so handleCropResult needs this field to know which mode
     * started the crop.
     */
    int requestCode;
    /**
     * Source image URI of the current pick, kept for the same reason and forwarded to
     * GridResultActivity next to the cropped output.
     */
    private Uri selectedUri;
    /**
     * Handles profile lookups made by fetchProfile. On success it opens the picture save dialog;
     * on error it closes the loading dialog and shows the broken-link alert.
     */
    private ResultCallback<String> profileCallback = new ResultCallback<String>() {
        @Override
        public void onError(Throwable throwable) {
            throwable.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            showBrokenLinkError();
        }

        // Runs when the request finishes. Both this and onError dismiss the loading dialog, and
        // the null check lets whichever runs second do nothing.
        @Override
        public void onComplete() {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }

        @Override
        public void onSuccess(String json) {
            JSONObject jsonResponse;
            try {
                // org.json throws JSONException when graphql, user or a picture key is absent, so
                // such a response is only logged and no dialog appears.
                jsonResponse = new JSONObject(json);
                Log.d("ProfileUrl", "profile" + jsonResponse.getJSONObject("graphql").getJSONObject("user").getString("profile_pic_url"));
                // The standard-size URL is the one tested for emptiness, but the HD URL is the one
                // the dialog loads and saves.
                if (!jsonResponse.getJSONObject("graphql").getJSONObject("user").getString("profile_pic_url").isEmpty()) {
                    showProfilePicDialog(jsonResponse.getJSONObject("graphql").getJSONObject("user").getString("profile_pic_url_hd"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Handles post lookups made by fetchPost. It maps the Gson-parsed ResponseModel into a
     * FeedNodeModel and opens the matching post screen.
     */
    private ResultCallback<String> feedCallback = new ResultCallback<String>() {
        @Override
        public void onError(Throwable throwable) {
            throwable.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            showBrokenLinkError();
        }

        @Override
        public void onComplete() {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }

        @Override
        public void onSuccess(String json) {
            FeedNodeModel model = new FeedNodeModel();
            try {
                // TypeToken gives Gson the full ResponseModel type. Any exception while mapping,
                // such as a missing nested object, lands in the catch below, so a bad response
                // opens no screen and is only logged.
                Type type = new TypeToken<ResponseModel>() {
                }.getType();
                ResponseModel response = new Gson().fromJson(json, type);
                // Gson returns null for empty input, and in that case no model is built or opened.
                if (response != null) {
                    model.fullName = (response.getGraphql().getShortcode_media().getOwner().getFull_name());
                    model.userName = response.getGraphql().getShortcode_media().getOwner().getUsername();
                    model.userProfilePicture = response.getGraphql().getShortcode_media().getOwner().getProfile_pic_url();
                    model.userId = response.getGraphql().getShortcode_media().getOwner().getId();
                    model.__typename = response.getGraphql().getShortcode_media().get__typename();
                    model.id = response.getGraphql().getShortcode_media().getId();
                    model.isVideo = response.getGraphql().getShortcode_media().isIs_video();
                    // Only the first caption edge is used. A post with no caption edges leaves
                    // text unset.
                    if (response.getGraphql().getShortcode_media().getEdge_media_to_caption().getEdges().size() > 0) {
                        model.text = response.getGraphql().getShortcode_media().getEdge_media_to_caption().getEdges().get(0).getNode().getText();
                    }
                    model.shortcode = response.getGraphql().getShortcode_media().getShortcode();
                    // The comment count is fixed at 20 and the liked and saved flags start false.
                    // None of these values come from the response.
                    model.commentCount = 20;
                    model.liked = model.saved = false;
                    // For a video the source is video_url, otherwise display_url. thumbnailUrl is
                    // set to display_url in both cases.
                    if (model.isVideo) {
                        model.sourceUrl = response.getGraphql().getShortcode_media().getVideo_url();
                    } else {
                        model.sourceUrl = response.getGraphql().getShortcode_media().getDisplay_url();
                    }
                    model.thumbnailUrl = response.getGraphql().getShortcode_media().getDisplay_url();

                    // The child list is always created, so a single post carries an empty list
                    // rather than null.
                    model.feedNodeModel = new ArrayList<>();
                    // GraphSidecar marks a multi-item post. Each child edge becomes its own
                    // FeedNodeModel with the same video-or-image choice of source URL; children
                    // hold only type, id, shortcode and URLs, while owner details stay on the
                    // parent.
                    if (model.__typename.equals("GraphSidecar")) {

                        for (int i = 0; i < response.getGraphql().getShortcode_media().getEdge_sidecar_to_children().getEdges().size(); i++) {
                            FeedNodeModel childModel = new FeedNodeModel();
                            childModel.__typename = response.getGraphql().getShortcode_media().getEdge_sidecar_to_children().getEdges().get(i).getNode().get__typename();
                            childModel.id = response.getGraphql().getShortcode_media().getEdge_sidecar_to_children().getEdges().get(i).getNode().getId();
                            childModel.isVideo = response.getGraphql().getShortcode_media().getEdge_sidecar_to_children().getEdges().get(i).getNode().isIs_video();
                            childModel.shortcode = response.getGraphql().getShortcode_media().getEdge_sidecar_to_children().getEdges().get(i).getNode().getShortcode();
                            if (childModel.isVideo) {
                                childModel.sourceUrl = response.getGraphql().getShortcode_media().getEdge_sidecar_to_children().getEdges().get(i).getNode().getVideo_url();
                            } else {
                                childModel.sourceUrl = response.getGraphql().getShortcode_media().getEdge_sidecar_to_children().getEdges().get(i).getNode().getDisplay_url();
                            }

                            childModel.thumbnailUrl = response.getGraphql().getShortcode_media().getEdge_sidecar_to_children().getEdges().get(i).getNode().getDisplay_url();
                            model.fullName = response.getGraphql().getShortcode_media().getOwner().getFull_name();
                            model.userName = response.getGraphql().getShortcode_media().getOwner().getUsername();
                            model.userProfilePicture = response.getGraphql().getShortcode_media().getOwner().getProfile_pic_url();
                            model.userId = response.getGraphql().getShortcode_media().getOwner().getId();
                            model.feedNodeModel.add(childModel);
                        }
                    }
                    // openPost chooses the screen from __typename, so that field must be set
                    // before this call.
                    openPost(model);
                }
                // These logs run after openPost inside the same try. A failure here is caught and
                // logged after the post screen has already been started.
                Owner owner = response.getGraphql().getShortcode_media().getOwner();
                Edge_media_to_caption edge_media_to_caption = response.getGraphql().getShortcode_media().getEdge_media_to_caption();
                Log.d("Response::", owner.getFull_name() + owner.getUsername());
                Log.d("Response::", edge_media_to_caption.getEdges().get(0).getNode().getText());

            } catch (Exception e) {
                Log.d("rmrfhfj", e.toString());
            }
        }
    };

    /**
     * Shows the account switcher as a full-width window pinned to the bottom. The account list is
     * reloaded before the adapter is built, so it reflects the database at open time. The
     * activity, which implements ItemClickListener, is passed to the adapter.
     */
    private void showAccountPopup() {
        accountDialog = new Dialog(MainActivity.this, R.style.MyDialogTheme);
        Window window = accountDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        View v = LayoutInflater.from(this).inflate(R.layout.layout_add_account, null);
        RecyclerView recycler = v.findViewById(R.id.recycler_adduser);
        TextView txtAdd = v.findViewById(R.id.txt_popup_adduser);
        TextView txtLogout = v.findViewById(R.id.txt_popup_logout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        reloadAccounts();
        recycler.setAdapter(new AccountAdapter(users, this));

        txtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addAccount();
            }
        });

        txtLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmLogout();
            }
        });

        accountDialog.setContentView(v);
        accountDialog.show();
    }

    /**
     * Shows the profile picture circle-cropped by Glide, for display only. Save hands the
     * unmodified URL to downloadFile, closes the dialog and then tries the interstitial.
     */
    private void showProfilePicDialog(final String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        final AlertDialog dialog = builder.create();
        View dialogLayout = getLayoutInflater().inflate(R.layout.profile_pic_saver_layout, null, false);
        ImageView profile = dialogLayout.findViewById(R.id.profile_hd);
        Glide.with(MainActivity.this).asBitmap().load(url).apply(RequestOptions.circleCropTransform()).into(profile);
        dialog.setView(dialogLayout);
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The parameter is named dialog1 so the outer final dialog stays in scope and is the one
        // dismissed.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Save", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog1, int which) {
                downloadFile(url);
                dialog.dismiss();
                showInterstitial();
            }
        });
        dialog.show();
    }

    /**
     * Shows the usage guide. The local dialog shadows the accountDialog field, so opening the
     * guide leaves the account popup reference untouched.
     */
    private void showHowToUse() {
        Dialog accountDialog = new Dialog(MainActivity.this);
        Window window = accountDialog.getWindow();
        View v = LayoutInflater.from(this).inflate(R.layout.layout_how_to_use, null);
        accountDialog.setContentView(v);
        accountDialog.show();
    }

    /**
     * Passes the model as a Serializable extra under the key user, so FeedNodeModel and its child
     * list must be serializable. GraphSidecar posts go to GraphSideCar; everything else, including
     * single videos, goes to PostViewActivity.
     */
    private void openPost(FeedNodeModel model) {
        if (model.__typename.equals("GraphSidecar")) {
            int size = model.feedNodeModel.size();
            Log.d("GrAph", "SIZE : " + size);
            Intent i = new Intent(MainActivity.this, GraphSideCar.class);
            Bundle b = new Bundle();
            b.putSerializable("user", model);
            i.putExtras(b);
            startActivity(i);
        } else {
            Intent i = new Intent(MainActivity.this, PostViewActivity.class);
            Bundle b = new Bundle();
            b.putSerializable("user", model);
            i.putExtras(b);
            startActivity(i);
        }
    }

    /**
     * Opens LoginActivity in add-account mode and passes the current user id from prefs.
     */
    private void addAccount() {
        Intent i = new Intent(MainActivity.this, LoginActivity.class);
        i.putExtra("USER_Id", PrefUtil.getString(this, "userid"));
        i.putExtra("isAdded", true);
        startActivity(i);

    }


    private void initAfterPermission() {
        UpdateChecker.newBuilder(this).setListener(this).buildAndCheck();
    }

    /**
     * Opens LoginActivity with boolean_value false and a fixed USER_Id extra. addAccount instead
     * sends isAdded and the stored id.
     */
    private void openLoginScreen() {
        Intent i = new Intent(MainActivity.this, LoginActivity.class);
        i.putExtra("boolean_value", false);
        i.putExtra("USER_Id", "123456");
        startActivity(i);
    }

    /**
     * Logs out the account whose id is in the userid pref, branching on how many accounts the
     * database holds.
     */
    private void logoutAccount() {

        // With a single saved account, logout wipes all prefs and the cookie, then restarts at
        // SplashActivity and finishes this screen so Back cannot return to it.
        if (database.getAllUsers().size() == 1) {
            // The user and its favourites are deleted before clearAll because the id is read from
            // prefs. clearAll wipes it.
            database.deleteUser(PrefUtil.getString(MainActivity.this, "userid"));
            userRepository.clearUser(PrefUtil.getString(this, "userid"));
            PrefUtil.clearAll(MainActivity.this);
            CookieManager.getINSTANCE().setAll_cokkie("");

            Intent i = new Intent(MainActivity.this, SplashActivity.class);
            startActivity(i);
            finish();
        } else {
            // With more than one account, the current one is removed and the first remaining
            // account is promoted by copying its cookie and profile fields into prefs; setupUi
            // then refreshes the screen.
            userRepository.clearUser(PrefUtil.getString(this, "userid"));
            database.deleteUser(PrefUtil.getString(MainActivity.this, "userid"));
            CookieManager.getINSTANCE().setAll_cokkie("");

            // The list must be reloaded after deleteUser so that users.get(0) is an account that
            // still exists.
            reloadAccounts();
            PrefUtil.putString(this, "cokkieee", users.get(0).getCookie());
            PrefUtil.putString(this, "profilePic", users.get(0).getProfile_pic_url());
            PrefUtil.putString(this, "FullName", users.get(0).getFull_name());
            PrefUtil.putString(this, "Username", users.get(0).getUsername());
            // The cookie is applied from the pref just written, so the pref and CookieManager hold
            // the same value.
            CookieManager.setCokkies(PrefUtil.getString(MainActivity.this, "cokkieee"), this);

            database.updateIsDefault(PrefUtil.getString(MainActivity.this, "userid"), "'true'");
            setupUi();

        }


    }

    /**
     * Routes a link by prefix after cleaning it, and the order of the checks matters. www post,
     * reel and tv links are fetched as posts; www /s/ links are resolved by redirect; www
     * highlight links and no-www story links go to StroryView; remaining no-www links are treated
     * as profiles. An instagram.com link that matches none of these does nothing.
     */
    private void handleUrl(String url) {
        url = UrlCleaner.clean(url);
        if (isInstagramUrl(url)) {
            // Settings count as missing only when storyUrl, baseurl3 and storykey are all empty.
            // If any one of them is set, the link goes through.
            if ((PrefUtil.getString(this, "storyUrl").isEmpty()) && (PrefUtil.getString(this, "baseurl3").isEmpty()) && (PrefUtil.getString(this, "storykey").isEmpty())) {
                showSettingsMissing();
            } else {
                if (url.startsWith("https://www.instagram.com/p/") ||
                        url.startsWith("https://www.instagram.com/reel/") ||
                        url.startsWith("https://www.instagram.com/tv/")) {
                    Log.d("Check", url);
                    // Query parameters are dropped before the length test, so share suffixes do
                    // not count toward the limit.
                    if (url.contains("?")) {
                        url = url.substring(0, url.indexOf("?"));
                    }
                    // The www /p/ prefix is 28 characters. A post link passes when the shortcode
                    // plus trailing slash is at most 22 characters, for 50 in total; a
                    // 51-character link gets the private-link alert instead.
                    if (url.length() > 50) {
                        showPrivateLinkError();
                    } else {
                        // The shared progressDialog is shown here and closed later by
                        // feedCallback's onComplete or onError.
                        progressDialog = new ProgressDialog(this);
                        progressDialog.setMessage("Loading..");
                        progressDialog.setIndeterminate(true);
                        progressDialog.show();
                        // The whole cleaned URL, not just a shortcode, is what fetchPost wraps
                        // with its prefix and suffix.
                        fetchPost(url);
                    }
                    return;
                } else if (url.startsWith("https://www.instagram.com/s/")) {
                    // Highlights are blocked only when ishighlightEnable is exactly false; an
                    // empty or unset pref allows them.
                    if (PrefUtil.getString(this, "ishighlightEnable").equals("false")) {
                        showHighlightDisabled();
                    } else {
                        // A separate, non-cancelable dialog covers the redirect lookup instead of
                        // the shared field.
                        final ProgressDialog mProgressBar = new ProgressDialog(MainActivity.this);
                        final String finalUrl = url;
                        mProgressBar.setCancelable(false);
                        mProgressBar.setIndeterminate(true);
                        mProgressBar.setMessage("Loading..");
                        mProgressBar.show();
                        // The /s/ link is opened on a background thread because Android does not
                        // allow network I/O on the main thread.
                        new Thread(new Runnable() {
                            String st_name = "";

                            @Override
                            public void run() {
                                try {
                                    URL obj = new URL(finalUrl);
                                    URLConnection conn = obj.openConnection();
                                    //print orignal url
                                    System.out.println("orignal url: " + conn.getURL());
                                    conn.connect();
                                    //print  redirect url
                                    System.out.println("connected url: " + conn.getURL());

                                    // Opening the input stream performs the request. getURL
                                    // afterwards gives the address the connection ended at after
                                    // any redirect.
                                    InputStream is = conn.getInputStream();
                                    // redirect url
                                    System.out.println("redirected url: ");
                                    // Takes the second-to-last path segment of the final URL. For
                                    // a URL ending in /stories/highlights/1789/, cutting at the
                                    // last slash and then keeping what follows the previous slash
                                    // gives 1789.
                                    st_name = conn.getURL().toString();
                                    st_name = st_name.substring(0, st_name.lastIndexOf("/"));
                                    st_name = st_name.substring(st_name.lastIndexOf("/") + 1);
                                    Log.d("CHECK_URL", "story is : " + st_name);
                                    is.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    if (mProgressBar.isShowing())
                                        mProgressBar.dismiss();
                                    Intent i = new Intent(MainActivity.this, StroryView.class);
                                    i.putExtra("STORY_NAME", st_name);
                                    i.putExtra("isStory", false);
                                    startActivity(i);
                                }
                            }
                        }).start();
                    }
                } else if (url.startsWith("https://www.instagram.com/stories/highlights/")) {
                    if (PrefUtil.getString(this, "ishighlightEnable").equals("false")) {
                        showHighlightDisabled();
                    } else {
                        // Uses the same two-step cut as the redirect case: for
                        // /stories/highlights/1789/ the name is 1789. isStory false marks a
                        // highlight.
                        String st = url.substring(0, url.lastIndexOf("/"));
                        st = st.substring(st.lastIndexOf("/") + 1);
                        Log.d("CHECK_URL", "story is : " + st);
                        Intent i = new Intent(MainActivity.this, StroryView.class);
                        i.putExtra("STORY_NAME", st);
                        i.putExtra("isStory", false);
                        startActivity(i);
                    }
                } else if (url.startsWith("https://instagram.com/stories/")) {
                    // For instagram.com/stories/someuser/3012345, dropping the last segment leaves
                    // /stories/someuser, so the name is the account name and isStory is true.
                    String st = url.substring(0, url.lastIndexOf("/"));
                    st = st.substring(st.lastIndexOf("/") + 1);
                    Log.d("CHECK_URL", "story is : " + st);
                    if (PrefUtil.getString(this, "isStoryEnable").equals("false")) {
                        showStoryDisabled();
                    } else {
                        Intent i = new Intent(MainActivity.this, StroryView.class);
                        i.putExtra("STORY_NAME", st);
                        i.putExtra("isStory", true);
                        startActivity(i);
                    }
                } else if (url.startsWith("https://instagram.com/")) {
                    // For profile links, the query is cut at the last ? and then the last path
                    // segment is taken. instagram.com/someuser?igsh=x becomes someuser, which is
                    // rebuilt as a www profile URL for fetchProfile.
                    String st = url.contains("?") ? url.substring(0, url.lastIndexOf("?")) : url;
                    st = st.substring(st.lastIndexOf("/") + 1);
                    Log.d("CHECK_URL", "profile is : " + st);
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage("Loading..");
                    progressDialog.setIndeterminate(true);
                    progressDialog.show();
                    fetchProfile("https://www.instagram.com/" + st + "/");
                }
            }
        } else {
            Toast.makeText(this, "This Url not Supported", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Queues the URL with the system DownloadManager into Downloads/Insta Story Saver, allowing
     * Wi-Fi or mobile data and notifying when the download completes.
     */
    private void downloadFile(String url) {
        try {
            String str = "insdp";
            // The file name is insdp plus the first 10 characters of a random UUID string, which
            // include its first dash, for example insdp3f2a9c1b-7.
            String savename = str + UUID.randomUUID().toString().substring(0, 10);

            DownloadManager mgr = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);


            Uri downloadUri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);

            // The extension is .png when the URL contains .jpg and .mp4 otherwise; it is used in
            // both the notification title and the file path.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                    .setTitle(savename + (url.contains(".jpg") ? ".png" : ".mp4"))
                    .setDescription("Downloading")
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/Insta Story Saver/" + savename + (url.contains(".jpg") ? ".png" : ".mp4"))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            Toast.makeText(this, "Download Started", Toast.LENGTH_SHORT).show();
            mgr.enqueue(request);

        } catch (Throwable e) {
            Toast.makeText(this, "" + e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Replaces the contents of users with the database rows instead of assigning a new list, so
     * the field keeps the same list object.
     */
    private void reloadAccounts() {
        ArrayList<UserModel> list = database.getAllUsers();
        users.clear();
        users.addAll(list);
        if (users.size() != 0) {
            Log.d("CMCHKH", " userid :" + list.get(0).getUserId());
        }
    }

    /**
     * Runs when uCrop returns. Only grid mode (saved requestCode 11) continues, sending the picked
     * and cropped URIs plus the two counts to GridResultActivity.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        final int rows = UCrop.d(result) + 1;
        final int columns = UCrop.c(result) + 1;
        // A null output URI means no cropped file came back, and the user is told by toast.
        if (resultUri != null) {
            Log.e("request code", String.valueOf(requestCode));
            if (requestCode == 11) {
                final Intent intent = new Intent(MainActivity.this, GridResultActivity.class);
                intent.putExtra("from_main", true);
                intent.putExtra("row_count", rows);
                intent.putExtra("column_count", columns);
                intent.putExtra("selected_uri", selectedUri.toString());
                intent.putExtra("resultUri", resultUri.toString());
                startActivity(intent);
            }
        } else {
            Toast.makeText(this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Alert for a disabled highlight feature. Its button only closes it.
     */
    private void showHighlightDisabled() {
        new AlertDialog.Builder(this, R.style.MyDialogTheme2)
                .setTitle("HighLight Story downloader")
                .setMessage("HighLight Story downloading service disable.Please wait some time")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .create().show();

    }

    /**
     * Builds or rebuilds the whole home screen. It is called from onCreate, after an account
     * switch and after a multi-account logout, so everything here must tolerate repeated calls.
     */
    private void setupUi() {
        loadInterstitialAd();
        ActivityUtils.setStatusBarTransparent(MainActivity.this);
        NetworkChecker networkChecker = new NetworkChecker(MainActivity.this);

        // The online section starts hidden and is shown only if a connection exists at setup time.
        // It is not re-checked until the next setupUi call.
        binding.onlineLayout.setVisibility(View.GONE);

        if (networkChecker.isConnected()) {
            binding.onlineLayout.setVisibility(View.VISIBLE);
            ActivityUtils.setupBottomSpacing(MainActivity.this, binding.onlineLayout);
        }
        captionHelper = new CaptionHelper(MainActivity.this);

        binding.appBar.searchButton.setVisibility(View.GONE);
        binding.appBar.hiddenIcon.setVisibility(View.GONE);
        binding.appBar.shownIcon.setVisibility(View.VISIBLE);

        binding.drawer.titleText.setText(getString(R.string.app_name));
        binding.drawer.subtitleText.setVisibility(View.GONE);


        // requestClient must exist before any submit click, because fetchPost and fetchProfile use
        // it.
        requestClient = RequestClient.create(MainActivity.this, PrefUtil.getString(MainActivity.this, "baseurl3"));

        // A second checker used at click time, so the submit button tests connectivity when
        // pressed rather than at setup.
        NetworkChecker networkChecker1 = new NetworkChecker(MainActivity.this);
        binding.pasteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pasteFromClipboard();
            }
        });

        menuItems = new ArrayList<>();

        menuItems.add(new MenuItemModel("Get Captions", R.drawable.ic_captions, 28));

        menuItems.add(new MenuItemModel("Get Hashtag", R.drawable.ic_generate_hashtag, 29));

        // Grid Maker is added only on API 24 and above, so the grid holds three or four buttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            menuItems.add(new MenuItemModel("Grid Maker", R.drawable.ic_grid_maker, 32));

        menuItems.add(new MenuItemModel("Smart Bio", R.drawable.ic_bio, 35));


        binding.menuRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        // The spacing decoration is added only once. Without this guard, each setupUi call would
        // stack another margin.
        if (binding.menuRecycler.getItemDecorationCount() == 0) {
            binding.menuRecycler.addItemDecoration(new GridSpacingDecoration(2, 30, false));
        }

        MenuButtonAdapter adapter = new MenuButtonAdapter(MainActivity.this, MainActivity.this, menuItems);
        binding.menuRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        binding.menuRecycler.scheduleLayoutAnimation();

        // The input is cleared after each connected submit, whether or not the link led anywhere.
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (networkChecker1.isConnected()) {
                    handleUrl(binding.urlInput.getText().toString());
                    binding.urlInput.setText("");
                } else {
                    Toast.makeText(MainActivity.this, "Network disabled Please Turn On", Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.appBar.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.openDrawer(Gravity.LEFT);
            }
        });

        binding.appBar.accountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAccountPopup();
            }
        });

        binding.appBar.accountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAccountPopup();
            }
        });

        binding.appBar.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search opens only when isFistTime1 is false. setupUi writes false at its end,
                // which is the value this check looks for.
                if (PrefUtil.getString(MainActivity.this, "isFistTime1").equals("false")) {
                    Intent i = new Intent(MainActivity.this, SearchActivity.class);
                    startActivity(i);
                } else {
                    showLoginRequired();
                }
            }
        });

        binding.drawer.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.closeDrawer(Gravity.LEFT);
            }
        });

        // Downloads and Settings close the drawer before opening their screen, while the
        // how-to-use guide opens over the open drawer.
        binding.drawer.downloadsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.closeDrawer(Gravity.LEFT);
                Intent i = new Intent(MainActivity.this, DownloadsActivity.class);
                startActivity(i);
            }
        });

        binding.drawer.howToUseItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHowToUse();
            }
        });

        binding.drawer.settingsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.closeDrawer(Gravity.LEFT);
                Intent i = new Intent(MainActivity.this, SettingsActivity.class);
                startActivity(i);
            }
        });


        binding.drawer.versionText.setText("Version 3.0");

        // Marks setup as done; this is the value the search button checks.
        PrefUtil.putString(MainActivity.this, "isFistTime1", "false");
    }



    /**
     * Initializes Mobile Ads, loads the banner into adView and requests an interstitial with the
     * same AdRequest. Only setupUi calls this, so a new interstitial is requested only when the
     * screen is set up again.
     */
    private void loadInterstitialAd() {
        MobileAds.initialize(MainActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);

        InterstitialAd.load (
                this,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                adRequest,
                new InterstitialAdLoadCallback() {
                    // On failure the field is cleared, so showInterstitial simply skips.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("TMAD", "ITs Enter to : failed to load"+loadAdError);
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        Log.d("TMAD", "ITs Enter to add loaded");
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        Log.d("TAG", "The ad was dismissed.");
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        Log.d("TAG", "The ad failed to show.");
                                    }

                                    // Clearing the field once the ad is shown keeps the same ad
                                    // from being shown twice.
                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        interstitialAd = null;
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                    }
                });
    }

    /**
     * Accepts any string containing instagram.com anywhere, even inside a query. Such input then
     * falls through handleUrl's prefix branches without any action.
     */
    private boolean isInstagramUrl(String url) {
        if (url.contains("instagram.com")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Asks before logging out. Logout runs logoutAccount; Cancel only closes the dialog.
     */
    private void confirmLogout() {
        Log.d("CMCHKH", "ur ;" + PrefUtil.getString(MainActivity.this, "userid"));
        new AlertDialog.Builder(MainActivity.this)
                .setMessage("Are you sure you want to Logout?")
                .setPositiveButton("Logout", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.d("CMCHKH", ":: " + database.getAllUsers().size());
                        logoutAccount();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * Builds the request URL as instaPostUrl plus the post link plus instaPostUrl2 and hands the
     * response to feedCallback. If either pref is a single space, the request is skipped with a
     * toast.
     */
    private void fetchPost(String shortcode) {
        if (PrefUtil.getString(MainActivity.this, "instaPostUrl").equals(" ") || PrefUtil.getString(MainActivity.this, "instaPostUrl2").equals(" ")) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        } else {
            String url = PrefUtil.getString(MainActivity.this, "instaPostUrl") + shortcode + PrefUtil.getString(MainActivity.this, "instaPostUrl2");
            Log.d("TESTAPIURL", url);
            requestClient.get(feedCallback, url);
        }
    }

    /**
     * Builds the URL the same way as fetchPost, with a www profile URL in the middle, and uses
     * profileCallback as the handler.
     */
    private void fetchProfile(String shortcode) {
        if (PrefUtil.getString(MainActivity.this, "instaPostUrl").equals(" ") || PrefUtil.getString(MainActivity.this, "instaPostUrl2").equals(" ")) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        } else {
            String url = PrefUtil.getString(MainActivity.this, "instaPostUrl") + shortcode + PrefUtil.getString(MainActivity.this, "instaPostUrl2");
            requestClient.get(profileCallback, url);
        }

    }


    /**
     * Copies the first clipboard item's text into the link field. With no clip, getPrimaryClip
     * returns null, and the exception path writes the literal text null into the field.
     */
    private void pasteFromClipboard() {
        ClipboardManager myClipboard;
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        try {
            ClipData clip = myClipboard.getPrimaryClip();
            ClipData.Item item = clip.getItemAt(0);
            binding.urlInput.setText("");
            binding.urlInput.setText(item.getText());
        } catch (Exception e) {
            binding.urlInput.setText("null");
        }
    }

    /**
     * Alert for post links longer than 50 characters once the query is removed.
     */
    private void showPrivateLinkError() {
        new AlertDialog.Builder(this, R.style.MyDialogTheme2)
                .setTitle("Private Link")
                .setMessage("This Link is private. Please Enter public post Url")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .create().show();

    }

    /**
     * Bottom sheet asking the user to log in. The local dialog shadows the accountDialog field,
     * and tapping the login text closes it before opening LoginActivity.
     */
    private void showLoginRequired() {
        Dialog accountDialog = new Dialog(MainActivity.this, R.style.MyDialogTheme);
        Window window = accountDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        View v = LayoutInflater.from(this).inflate(R.layout.layout_login_required, null);
        TextView textView = v.findViewById(R.id.txt_login);

        accountDialog.setContentView(v);
        accountDialog.show();

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                accountDialog.dismiss();
                openLoginScreen();
            }
        });
    }

    /**
     * Shared error alert used by both request callbacks on failure.
     */
    private void showBrokenLinkError() {
        new AlertDialog.Builder(this, R.style.MyDialogTheme2)
                .setTitle("Error")
                .setMessage("Link is broken or private link")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .create().show();

    }

    /**
     * Alert shown when storyUrl, baseurl3 and storykey are all empty. OK relaunches the app
     * through restartApp.
     */
    private void showSettingsMissing() {
        new AlertDialog.Builder(this, R.style.MyDialogTheme2)
                .setTitle("Settings")
                .setMessage("Some Settings are missing.please restart the App")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        restartApp(MainActivity.this);
                    }
                })
                .create().show();

    }

    /**
     * Switches to the tapped account. pos indexes users, the list the popup's adapter was built
     * with; the stored cookie is cleared, that user's cookie and profile fields are copied into
     * prefs, the cookie is applied, the popup is closed and the screen is rebuilt.
     */
    @Override
    public void onItemClick(View v, int pos) {
        Log.d("checkAddAccount", "Position" + pos + "  : " + users.get(pos).getFull_name());
        CookieManager.getINSTANCE().setAll_cokkie("");
        database.updateIsDefault(PrefUtil.getString(MainActivity.this, "userid"), "'false'");
        PrefUtil.putString(this, "cokkieee", users.get(pos).getCookie());
        PrefUtil.putString(this, "profilePic", users.get(pos).getProfile_pic_url());
        PrefUtil.putString(this, "FullName", users.get(pos).getFull_name());
        PrefUtil.putString(this, "Username", users.get(pos).getUsername());
        CookieManager.setCokkies(PrefUtil.getString(MainActivity.this, "cokkieee"), this);
        database.updateIsDefault(PrefUtil.getString(MainActivity.this, "userid"), "'true'");
        accountDialog.dismiss();
        setupUi();
    }

    /**
     * Starts uCrop on the picked image and writes to SampleCropImage.png in the cache directory,
     * so each crop overwrites the previous one. Codes other than 11 and 12 start nothing.
     */
    private void startCrop(@NonNull Uri uri, int RequestCode) {
        String destinationFileName = "SampleCropImage.png";

        UCrop.Options options = new UCrop.Options();

        options.setToolbarColor(getResources().getColor(R.color.white));
        options.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        options.setToolbarWidgetColor(getResources().getColor(R.color.txt_color));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.inactive_color));
        options.setToolbarCancelDrawable(R.drawable.ic_back);
        if (RequestCode == 12) {
            cropper = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
            options.setToolbarTitle("Panorama");
            options.f(1);
            options.e(3);
            // The first argument picks the default entry. Index 1 makes the panorama cropper open
            // on the entry labelled 3, a 3:1 ratio, among widths 2 to 10 against a height of 1.
            options.setAspectRatioOptions(1, new AspectRatio("2", 2, 1),
                    new AspectRatio("3", 3, 1),
                    new AspectRatio("4", 4, 1),
                    new AspectRatio("5", 5, 1),
                    new AspectRatio("6", 6, 1),
                    new AspectRatio("7", 7, 1),
                    new AspectRatio("8", 8, 1),
                    new AspectRatio("9", 9, 1),
                    new AspectRatio("10", 10, 1));
            cropper.withOptions(options);
            cropper.start(MainActivity.this);
        }
        if (RequestCode == 11) {
            Log.e("grid ", "calleddddddddddd");

            cropper = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
            options.setToolbarTitle("Grid");
            options.f(1);
            options.e(3);
            // Grid ratios keep a width of 3 against heights 1 to 5, and index 0 makes 3:1 the
            // default.
            options.setAspectRatioOptions(0,
                    new AspectRatio("3:1", 3, 1),
                    new AspectRatio("3:2", 3, 2),
                    new AspectRatio("3:3", 3, 3),
                    new AspectRatio("3:4", 3, 4),
                    new AspectRatio("3:5", 3, 5));
            // Grid output is PNG at quality 100, with free-style cropping and the crop grid turned
            // off, so the user can only pick one of the ratios above.
            options.setCompressionFormat(Bitmap.CompressFormat.PNG);
            options.setCompressionQuality(100);
            options.setFreeStyleCropEnabled(false);
            options.setShowCropGrid(false);
            cropper.withOptions(options);
            cropper.start(MainActivity.this);
        }
    }

    /**
     * Alert for a disabled story feature, shown when isStoryEnable is false.
     */
    private void showStoryDisabled() {
        new AlertDialog.Builder(this, R.style.MyDialogTheme2)
                .setTitle("Story downloader")
                .setMessage("Story downloading service disable.Please wait some time")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .create().show();

    }


    /**
     * Shows the interstitial only if one is loaded; otherwise the call does nothing.
     */
    private void showInterstitial() {

        Log.d("TMAD", "ITs Enter to : 2");
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }

    }

    /**
     * Offers the update URL from UpdateChecker. UPDATE opens it with an ACTION_VIEW intent; CANCEL
     * closes the dialog.
     */
    @Override
    public void onUpdateAvailable(final String appUrl) {
        new AlertDialog.Builder(this, R.style.MyDialogTheme2)
                .setTitle("New version available")
                .setMessage("New version available please upadate...")
                .setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
                        startActivity(intent);
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * Handles the image pick (codes 11 and 12) and the uCrop result. Any result other than
     * RESULT_OK is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        Log.e("Result Called", "111111111");
        Log.e("Request code", String.valueOf(requestCode));
        Log.e("result code", String.valueOf(resultCode));
        // A null result intent gives a null URI here instead of throwing.
        final Uri resultUri = result != null ? result.getData() : null;

        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 11) {
                // this.requestCode is needed because the parameter shadows the field. Storing it
                // lets handleCropResult know the mode later.
                this.requestCode = requestCode;
                selectedUri = resultUri;
                startCrop(resultUri, requestCode);
            } else if (requestCode == 12) {

                selectedUri = resultUri;
                this.requestCode = requestCode;
                startCrop(resultUri, requestCode);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(result);
            }
        }

    }

    /**
     * Requests storage permission on API 23 and above with code 8000. It then creates the binding,
     * database, account list and favourites store before setupUi, which needs all of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 8000);
            }
        }
        binding = DataBindingUtil.setContentView(MainActivity.this, R.layout.activity_main);
        database = new UserDatabase(this);
        users = new ArrayList<>();
        // The favourites store is bound to the user id stored at this moment.
        userRepository = new FavoriteStore(this, PrefUtil.getString(this, "userid"));
        AppInitializer.init(MainActivity.this,this);
        // This check runs on every creation, and initAfterPermission runs it again after a runtime
        // grant.
        UpdateChecker.newBuilder(this).setListener(this).buildAndCheck();
        setupUi();
    }

    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // Releases the banner before the activity is destroyed.
        if (binding.adView != null) {
            binding.adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Relaunches the app from its launch intent with NEW_TASK and CLEAR_TASK, which clears the
     * current task, then finishes this activity. If there is no launch intent, the resulting
     * exception is caught and a toast asks for a manual restart.
     */
    public void restartApp(Context mContext) {
        try {
            Intent i = getPackageManager().getLaunchIntentForPackage(getPackageName());
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "You can manually restart the app", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The banner pauses here and resumes in onResume, following the activity lifecycle.
        if (binding.adView != null) {
            binding.adView.pause();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only code 8000, the storage request from onCreate, is handled. grantResults[0] belongs
        // to READ_EXTERNAL_STORAGE, the first permission requested, and a denial closes the
        // screen.
        switch (requestCode) {
            case 8000: {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                    initAfterPermission();
                } else {
                    finish();
                    Toast.makeText(this, "Please grant permission to use this App", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding.adView != null) {
            binding.adView.resume();
        }
    }
}
