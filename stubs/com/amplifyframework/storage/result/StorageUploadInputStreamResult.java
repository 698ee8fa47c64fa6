// Stand-in for Amplify StorageUploadInputStreamResult (com.amplifyframework:core, not served here).
package com.amplifyframework.storage.result;

public class StorageUploadInputStreamResult {
    private final String key;

    public StorageUploadInputStreamResult(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
