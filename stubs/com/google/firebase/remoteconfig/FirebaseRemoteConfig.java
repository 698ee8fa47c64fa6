// Stand-in for Firebase Remote Config (firebase-config, not served here): no server, so values come from the defaults the code sets.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers only from defaults set in this process, stored as strings; fetch and activate never
 * reach a server and report no new values.
 */
public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0D;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return done(null);
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        for (Map.Entry<String, Object> e : values.entrySet()) {
            defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return done(null);
    }

    /** Nothing is fetched here (no config server); true would mean new values were activated. */
    public Task<Boolean> fetchAndActivate() {
        return done(false);
    }

    public Task<Void> fetch() {
        return done(null);
    }

    public Task<Boolean> activate() {
        return done(false);
    }

    public synchronized String getString(String key) {
        String value = defaults.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public boolean getBoolean(String key) {
        String value = getString(key);
        // Firebase also reads t and y as true; in this stub those give false.
        return value.equalsIgnoreCase("true") || value.equals("1") || value.equalsIgnoreCase("yes") || value.equalsIgnoreCase("on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_DOUBLE;
        }
    }

    private static <T> Task<T> done(T value) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(value);
        return source.getTask();
    }
}
