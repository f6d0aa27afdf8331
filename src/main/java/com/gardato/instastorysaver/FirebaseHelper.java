/*
 * Application subclass that stores itself as a static instance when created and sets up Firebase
 * Remote Config. It registers defaults for the update keys that UpdateChecker reads, starts a
 * fetch, and activates the fetched values only when the fetch succeeds.
 */
package com.gardato.instastorysaver;

import android.app.Application;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class FirebaseHelper extends Application {

    /**
     * Set in onCreate, so getInstance() returns null before the application has been created.
     */
    private static FirebaseHelper instance;


    public static FirebaseHelper getInstance() {

        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        final Map<String, Object> remoteConfigDefaults = new HashMap<>();
        remoteConfigDefaults.put(UpdateChecker.IS_UPDATE_KEY, false);
        remoteConfigDefaults.put(UpdateChecker.VERSION_KEY, "1.0");
        remoteConfigDefaults.put(UpdateChecker.UPDATE_URL_KEY, "market://details?id=com.example.instastorysaver");
        remoteConfig.setDefaultsAsync(remoteConfigDefaults);
        // Remote Config's fetch(long) takes seconds, so a fetch within 5 seconds of the last one
        // may be served from cache.
        long cacheExpiration = 5L;
        remoteConfig.fetch(cacheExpiration).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    // Until activation completes, readers get the defaults above or earlier
                    // activated values, so an UpdateChecker run just after startup may see the
                    // defaults.
                    remoteConfig.activate();
                }
            }
        });

    }
}
