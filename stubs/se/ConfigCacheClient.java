// Stand-in for Firebase Remote Config's ConfigCacheClient (firebase-config internal, shrunk as se.*; not served here): the cache in front of a config file.
package se;

public class ConfigCacheClient {

    public final ConfigStorageClient storageClient;

    public ConfigCacheClient(ConfigStorageClient storageClient) {
        this.storageClient = storageClient;
    }
}
