// Stand-in for Amplify StorageUploadFileResult (com.amplifyframework:core, not served here).
package com.amplifyframework.storage.result;

public class StorageUploadFileResult {
    private final String key;

    public StorageUploadFileResult(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
