/*
 * Names the remote key and default for the supported-websites setting, and stores a fetched value
 * in shared preferences under a separate local key.
 */
package com.vallenix.data.remote.config;

import com.vallenix.util.SharePreferenceUtil;

public class SupportWebsitesRemoteConfig implements IRemoteConfig {

    public void saveConfig(String config) {
        SharePreferenceUtil.INSTANCE.putString("key_support_website", config);
    }

    public String getDefaultValue() {
        return "";
    }

    public String getKey() {
        return "support_websites_config";
    }

}
