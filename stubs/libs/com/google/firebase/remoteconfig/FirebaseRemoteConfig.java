// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config, kept out of the build: it
// needs Google's servers). Plain stand-in with no server: fetchAndActivate completes successfully and activates
// what the server holds, which is nothing unless test code put values into REMOTE_VALUES (or fails when test code
// set OFFLINE); reads fall back to the app's defaults, then to 0 / "". Tasks are already complete when returned.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    /** Tests only: the values the server would hand out. Empty unless a test fills it. */
    public static final Map<String, Object> REMOTE_VALUES = new HashMap<>();

    /** Tests only: true makes fetchAndActivate fail, as it does with no connection. */
    public static boolean OFFLINE = false;

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    @NonNull
    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Clears the defaults and the activated values. */
    @NonNull
    public Task<Void> reset() {
        defaults.clear();
        activated.clear();
        return Tasks.forResult(null);
    }

    /** Null values are left out. */
    @NonNull
    public Task<Void> setDefaultsAsync(@NonNull Map<String, Object> defaults) {
        this.defaults.clear();
        putStrings(this.defaults, defaults);
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** @return a task holding whether any fetched value was activated */
    @NonNull
    public Task<Boolean> fetchAndActivate() {
        if (OFFLINE) return Tasks.forException(new java.io.IOException("No connection"));
        activated.clear();
        putStrings(activated, REMOTE_VALUES);
        return Tasks.forResult(!activated.isEmpty());
    }

    public double getDouble(@NonNull String key) {
        try {
            return Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @NonNull
    public String getString(@NonNull String key) {
        String value = activated.containsKey(key) ? activated.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }

    private static void putStrings(Map<String, String> target, Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            if (entry.getValue() != null) target.put(entry.getKey(), entry.getValue().toString());
        }
    }
}
