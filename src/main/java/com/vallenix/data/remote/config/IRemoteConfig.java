/*
 * An interface with no members; SupportWebsitesRemoteConfig implements it.
 */
package com.vallenix.data.remote.config;

public interface IRemoteConfig {
}
