/*
 * Loads the supported-websites setting from Firebase Remote Config and copies it into local
 * preferences. fetchRemoteConfig first registers the config's default under its key, then starts
 * fetchAndActivate. On success, onFetchComplete reads the key back and saves the value through
 * SupportWebsitesRemoteConfig.
 */
package com.vallenix.data.remote;

import com.vallenix.data.remote.config.SupportWebsitesRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemote {


    public static void fetchRemoteConfig() {
        SupportWebsitesRemoteConfig remoteConfig = new SupportWebsitesRemoteConfig();
        Map<String, Object> defaultValue = new HashMap<>();
        defaultValue.put(remoteConfig.getKey(), remoteConfig.getDefaultValue());
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaultValue);
        // Only a success listener is attached, so a failed fetch leaves the locally stored value
        // as it was.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
                .addOnSuccessListener(fetchValid -> FirebaseRemote.onFetchComplete(remoteConfig, fetchValid));
    }

    /**
     * fetchValid is never read, so the value is saved whether or not new values were activated.
     */
    private static void onFetchComplete(SupportWebsitesRemoteConfig remoteConfig, Boolean fetchValid) {
        String value = FirebaseRemoteConfig.getInstance().getString(remoteConfig.getKey());
        remoteConfig.saveConfig(value);
    }

}
