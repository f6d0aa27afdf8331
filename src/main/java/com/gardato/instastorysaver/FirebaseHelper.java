package com.gardato.instastorysaver;

import android.app.Application;

import com.google.firebase.remoteconfig.a_2;

import d7.d_2;
import d7.i_2;

import java.util.HashMap;
import java.util.Map;

public class FirebaseHelper extends Application {

    /**
     * Set in onCreate, so a() returns null before the application has been created.
     */
    private static FirebaseHelper l;


    public static FirebaseHelper a() {

        return l;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        l = this;
        final a_2 remoteConfig = a_2.l();
        final Map<String, Object> remoteConfigDefaults = new HashMap<>();
        // With these defaults and no remote value, the update flag is false and no update is
        // reported.
        remoteConfigDefaults.put(UpdateChecker.IS_UPDATE_KEY, false);
        remoteConfigDefaults.put(UpdateChecker.VERSION_KEY, "1.0");
        remoteConfigDefaults.put(UpdateChecker.UPDATE_URL_KEY, "market://details?id=com.example.instastorysaver");
        remoteConfig.v(remoteConfigDefaults);
        long cacheExpiration = 5L;
        remoteConfig.i(cacheExpiration).b(new d_2<Void>() {
            @Override
            public void a(i_2<Void> task) {
                if (task.l()) {
                    remoteConfig.j();
                }
            }
        });

    }
}
