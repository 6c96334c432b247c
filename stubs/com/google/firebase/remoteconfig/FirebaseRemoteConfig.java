// Stand-in for Firebase Remote Config (not served): the remote side is the app's back end when the
// app is pointed at one (the local server's remote-config route); a fetch activates what it
// answers over the in-app defaults. Without a back end a fetch brings nothing new.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.brarilio.android.core.NetworkEnvironmentPrefs;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;
    public static final int LAST_FETCH_STATUS_SUCCESS = -1;
    public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;
    public static final int LAST_FETCH_STATUS_FAILURE = 1;

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, String> remote = new HashMap<>();
    private final Executor fetcher = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "remote-config-fetch");
        thread.setDaemon(true);
        return thread;
    });
    private volatile int lastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults.clear();
        defaults.putAll(defaultsMap);
        return Tasks.forResult(null);
    }

    /**
     * The settings are ignored, so fetch timeout and minimum fetch interval have no effect, unlike
     * Firebase, which applies both.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** True when the fetched values differ from the active ones (they are activated). */
    public Task<Boolean> fetchAndActivate() {
        String server = NetworkEnvironmentPrefs.serverUrlOverride();
        if (server == null) {
            lastFetchStatus = LAST_FETCH_STATUS_SUCCESS;
            return Tasks.forResult(false);
        }
        // Every call fetches again on the one background thread, with no caching or throttling,
        // unlike Firebase, which serves cached values within the minimum fetch interval.
        return Tasks.call(fetcher, () -> {
            Map<String, String> fetched = new HashMap<>();
            try (Reader reader = new InputStreamReader(new URL(server + "v1/remote_config/").openStream(), StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                    fetched.put(entry.getKey(), entry.getValue().getAsString());
                }
            } catch (Exception e) {
                lastFetchStatus = LAST_FETCH_STATUS_FAILURE;
                throw e;
            }
            synchronized (this) {
                boolean activated = !fetched.equals(remote);
                remote.clear();
                remote.putAll(fetched);
                lastFetchStatus = LAST_FETCH_STATUS_SUCCESS;
                return activated;
            }
        });
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(lastFetchStatus);
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        if (remote.containsKey(key)) {
            return new FirebaseRemoteConfigValue(remote.get(key), VALUE_SOURCE_REMOTE);
        }
        Object value = defaults.get(key);
        return value == null
                ? new FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC)
                : new FirebaseRemoteConfigValue(String.valueOf(value), VALUE_SOURCE_DEFAULT);
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }

    public double getDouble(String key) {
        return getValue(key).asDouble();
    }

    public long getLong(String key) {
        return getValue(key).asLong();
    }

    public String getString(String key) {
        return getValue(key).asString();
    }
}
