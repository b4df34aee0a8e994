/*
 * Stand-in for Firebase Remote Config (not served here; a remote server). It keeps the defaults it
 * is given. fetchAndActivate() completes at once and takes the key/values of the JSON object in
 * the file that the system property "remote.config.file" names; with none set there is nothing
 * new and the defaults stay. getString answers from what it holds.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    public static final String SETTING = "remote.config.file";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return new Task<>(null);
    }

    /** Completes with true when the settings file gave values that are now active. */
    public synchronized Task<Boolean> fetchAndActivate() {
        String path = System.getProperty(SETTING);
        if (path == null || path.isEmpty()) {
            return new Task<>(false);
        }
        try {
            String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
            JsonObject values = JsonParser.parseString(text).getAsJsonObject();
            active.clear();
            for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
                JsonElement value = entry.getValue();
                active.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
            // True even when the file holds the same values as before, whereas Firebase completes
            // with false when nothing new was activated.
            return new Task<>(true);
        } catch (IOException | RuntimeException e) {
            // A read or parse failure completes with false here, whereas Firebase's
            // fetchAndActivate task fails, so success listeners do not run.
            return new Task<>(false);
        }
    }

    public synchronized String getString(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        String value = defaults.get(key);
        return value == null ? "" : value;
    }
}
