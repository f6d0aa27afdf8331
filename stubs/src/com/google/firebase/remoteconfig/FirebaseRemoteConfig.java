/*
 * Stand-in for Firebase Remote Config (not served by any registry). fetch() reads the published
 * values from a properties file: the system property "remoteconfig.file", else
 * stubs/remote-config.properties; activate() makes the fetched values the active ones.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private Properties fetched;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return Tasks.forResult(null);
    }

    /**
     * The interval is ignored and each call rereads the file, unlike Firebase, which throttles
     * fetches to that interval.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        String file = System.getProperty("remoteconfig.file", "stubs/remote-config.properties");
        Properties values = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            values.load(in);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        fetched = values;
        return Tasks.forResult(null);
    }

    public Task<Boolean> activate() {
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        active.clear();
        for (String key : fetched.stringPropertyNames()) {
            active.put(key, fetched.getProperty(key));
        }
        fetched = null;
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        return defaults.containsKey(key) ? defaults.get(key) : "";
    }

    public boolean getBoolean(String key) {
        String value = getString(key);
        // Only "true" (any case) and "1" read as true, unlike Firebase, which also accepts values
        // such as "yes" or "on".
        return value.equalsIgnoreCase("true") || value.equals("1");
    }
}
