/*
 * Signs the user in through an embedded web page and turns the resulting session cookies into a
 * stored account. initViews clears all web cookies and loads the login page, and
 * LoginWebViewClient reads the cookies after every page load. Once the session and user-id cookies
 * are both present, the cookie string goes to the app's CookieManager and the profile for that
 * user id is fetched. On an "ok" status, the profile and cookie are saved to preferences and the
 * user database, then MainActivity opens. res_check keeps that save to at most once per activity.
 */
package com.gardato.instastorysaver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.gardato.instastorysaver.R;
import com.gardato.instastorysaver.RetrofitResponser.ServerFetch;
import com.gardato.instastorysaver.database.UserDatabase;
import com.gardato.instastorysaver.model.ProfileModel;

import api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.PrefUtil;

public class LoginActivity extends AppCompatActivity {

    private WebView web;
    private ServerFetch serverFetch;
    /**
     * Cookie string read from the last finished page; null when that page has no cookies.
     */
    private String cookie = "";
    /**
     * Set just before saving, so later page loads or late replies can't insert the user again.
     */
    private boolean res_check = false;
    private static final String TAG = "LOGIN_CHECKER";
    private UserDatabase userDatabase;
    /**
     * True when launched to add another account; the previous default user then loses its default
     * flag.
     */
    private boolean isAddAccout=false;
    /**
     * Id from the USER_Id extra; used only when isAddAccout is true.
     */
    private String oldUserId="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        web=findViewById(R.id.webview);
        userDatabase = new UserDatabase(this);
        Bundle extras = getIntent().getExtras();
         // getExtras() must be non-null, so the launching intent has to carry at least one extra.
         oldUserId =extras.getString("USER_Id");
        isAddAccout=extras.getBoolean("isAdded",false);

        initViews();

    }
    private void initViews(){
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.getSettings().setDisplayZoomControls(true);
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getIntent().getBooleanExtra("boolean_value",false);
        // Clears every stored web cookie first, so an earlier session can't satisfy the check in
        // onPageFinished and the user has to sign in again.
        CookieManager.getInstance().removeAllCookie();
        web.loadUrl("https://www.instagram.com/accounts/login/");
        web.setWebViewClient(new LoginWebViewClient(LoginActivity.this));
    }


    /**
     * Reads and writes the activity's fields through the reference passed in, not through the
     * implicit outer instance.
     */
    class LoginWebViewClient extends WebViewClient {
        final LoginActivity loginActivity;
        LoginWebViewClient(LoginActivity loginActivity){
            this.loginActivity=loginActivity;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view,url);
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            // This runs after every page load, so the check repeats on each navigation until both
            // "sessionid" and "ds_user_id" appear. A page with no cookies gives null.
            loginActivity.cookie = CookieManager.getInstance().getCookie(url);
            if (loginActivity.cookie != null && !loginActivity.cookie.isEmpty() && loginActivity.cookie.contains("sessionid") && loginActivity.cookie.contains("ds_user_id")) {
                // The app-wide holder is cleared and then given the new cookie string; the user id
                // sent to getProfile is read back from it.
                com.gardato.instastorysaver.Manager.CookieManager.getINSTANCE().setAll_cokkie("");
                com.gardato.instastorysaver.Manager.CookieManager.setCokkies(cookie,loginActivity);
                serverFetch = ApiClient.getService();
                Call<ProfileModel> profileModelCall = serverFetch.getProfile(com.gardato.instastorysaver.Manager.CookieManager.getINSTANCE().getDsuserid());
                // Asynchronous. Another page can finish before the reply arrives and start a
                // second request; res_check stops a second save.
                profileModelCall.enqueue(new Callback<ProfileModel>() {
                    @Override
                    public void onFailure(Call<ProfileModel> call, Throwable t) {
                        Log.d(TAG, "Profile model failed");
                    }

                    @Override
                    public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                        Log.d("ckedit","isEntered0");
                            // A null body is ignored, so the user stays on the web page.
                            if (response.body()!=null){
                                final ProfileModel profileModel = response.body();
                                Log.d(TAG, "ch :" + response.message() + profileModel.getUser().getFull_name());
                                // Both the "ok" status and the unset res_check are required before
                                // anything is stored.
                                if (profileModel.getStatus().equals("ok") && !loginActivity.res_check){
                                    loginActivity.res_check = true;
                                    Log.d("ckedit","isEntered");
                                    // Each value is stored under the exact key string shown, and a
                                    // reader must use the same spelling.
                                    PrefUtil.putString(loginActivity, "cokkieee", loginActivity.cookie);
                                    PrefUtil.putString(loginActivity, "isFistTime1", "false");
                                    PrefUtil.putString(loginActivity, "profilePic", profileModel.getUser().getProfile_pic_url());
                                    PrefUtil.putString(loginActivity, "FullName", profileModel.getUser().getFull_name());
                                    PrefUtil.putString(loginActivity, "Username", profileModel.getUser().getUsername());
                                    PrefUtil.putString(loginActivity, "userid", String.valueOf(profileModel.getUser().getPk()));
                                    if (isAddAccout) {
                                        // The old default is cleared before the new user is
                                        // inserted with its default flag set to "true".
                                        userDatabase.updateIsDefault(oldUserId, "'false'");
                                    }

                                    // Argument order: username, full name, picture URL, session
                                    // id, full cookie string, default flag, user id.
                                    userDatabase.insertUser(profileModel.getUser().getUsername(), profileModel.getUser().getFull_name(), profileModel.getUser().getProfile_pic_url(), com.gardato.instastorysaver.Manager.CookieManager.getINSTANCE().getSession_id(), cookie, "true", com.gardato.instastorysaver.Manager.CookieManager.getINSTANCE().getDsuserid());
                                    Intent intent = new Intent(loginActivity, MainActivity.class);
                                    // The activity is finishing, but the startActivity call on it
                                    // still launches MainActivity.
                                    loginActivity.finish();
                                    startActivity(intent);

                                }
                            }

                    }
                });
            }
        }
    }

}
