/*
 * Reads Firebase Remote Config to refresh stored endpoint settings and to detect app updates.
 * checkForUpdate first copies remote URLs and flags into PrefUtil, but only when the remote
 * post-URL version code differs from the stored one. It then checks the update flag: if it is set
 * and the remote version differs from the installed version name, the listener gets the update
 * URL. The builder gathers a context and an optional listener, and buildAndCheck runs the check
 * right away.
 */
package com.gardato.instastorysaver;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import util.PrefUtil;

public class UpdateChecker {

    /**
     * These key strings must match the parameter names in Remote Config. The first three are also
     * the keys FirebaseHelper gives defaults for.
     */
    public static String IS_UPDATE_KEY = "isUpdate";
    public static String VERSION_KEY = "version";
    public static String UPDATE_URL_KEY = "update_url";

    public static String INSTA_POST_URL_KEY = "instaPostUrl";
    public static String INSTA_POST2_URL_KEY = "instaPost2url";
    public static String HIGHLIGHT_ENABLE_KEY = "highlightEnable";
    public static String STORY_ENABLE_KEY = "StoryEnable";
    public static String STORY_URL_KEY = "StoryUrl";
    public static String STORY_KEY_KEY = "storyKey";
    public static String HIGHLIGHT_URL_KEY = "highlightUrl";
    public static String POST_URL_VERSION_CODE_KEY = "postUrlVersioncode";
    public static String BASE_URL_KEY = "baseUrl";
    public static String CAPTION_URL_KEY = "captionUrl";

    private Context context;
    private UpdateListener listener;

    public UpdateChecker(Context context, UpdateListener listener) {
        this.listener = listener;
        this.context = context;
    }

    private String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
            // Letters and hyphens are removed, so "1.2-beta" becomes "1.2". If the package lookup
            // fails, the method returns "".
            versionName = versionName.replaceAll("[a-zA-Z]|-", "");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static UpdateCheckerBuilder newBuilder(Context context) {
        return new UpdateCheckerBuilder(context);
    }

    public void checkForUpdate() {
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        // The version code gates the copy. A stored "3" with a remote "4" rewrites every pref
        // below, while equal values write nothing. Several pref names differ from their remote
        // keys, for example INSTA_POST2_URL_KEY is stored as "instaPostUrl2" and BASE_URL_KEY as
        // "baseurl3", and the flags are saved as strings.
        if (!PrefUtil.getString(context, "oldPosturlversion").equals(remoteConfig.getString(POST_URL_VERSION_CODE_KEY))) {
            Log.d("POST_URL", "enter this if");
            PrefUtil.putString(context, "oldPosturlversion", remoteConfig.getString(POST_URL_VERSION_CODE_KEY));
            PrefUtil.putString(context, "instaPostUrl", remoteConfig.getString(INSTA_POST_URL_KEY));
            PrefUtil.putString(context, "instaPostUrl2", remoteConfig.getString(INSTA_POST2_URL_KEY));
            PrefUtil.putString(context, "storyUrl", remoteConfig.getString(STORY_URL_KEY));
            PrefUtil.putString(context, "highlightUrl", remoteConfig.getString(HIGHLIGHT_URL_KEY));
            PrefUtil.putString(context, "storykey", remoteConfig.getString(STORY_KEY_KEY));
            PrefUtil.putString(context, "ishighlightEnable", remoteConfig.getString(HIGHLIGHT_ENABLE_KEY));
            PrefUtil.putString(context, "isStoryEnable", remoteConfig.getString(STORY_ENABLE_KEY));
            PrefUtil.putString(context, "baseurl3", remoteConfig.getString(BASE_URL_KEY));
            PrefUtil.putString(context, "captionUrl", remoteConfig.getString(CAPTION_URL_KEY));

            Log.d("POST_URL", "enter this if");
        }

        if (remoteConfig.getBoolean(IS_UPDATE_KEY)) {
            String new_version = remoteConfig.getString(VERSION_KEY);
            String current_version = getAppVersionName(context);
            String update_url = remoteConfig.getString(UPDATE_URL_KEY);

            // This is a string comparison, not a numeric one. "1.0" against "1.00", or a remote
            // version older than the installed one, still counts as an update.
            if (!TextUtils.equals(new_version, current_version)) {
                // With no listener, an available update is not reported.
                if (listener != null) listener.onUpdateAvailable(update_url);
            }
        }
    }

    public static class UpdateCheckerBuilder {
        private Context context;

        private UpdateListener listener;

        public UpdateCheckerBuilder(Context context) {
            this.context = context;
        }

        public UpdateCheckerBuilder setListener(UpdateListener listener) {
            this.listener = listener;
            return this;
        }

        public UpdateChecker build() {
            return new UpdateChecker(context, listener);
        }

        /**
         * The check runs right away on the calling thread and uses whatever Remote Config values
         * are active at that moment.
         */
        public UpdateChecker buildAndCheck() {
            UpdateChecker updateChecker = build();
            updateChecker.checkForUpdate();
            return updateChecker;
        }
    }

    public interface UpdateListener {
        void onUpdateAvailable(String update_url);
    }
}
