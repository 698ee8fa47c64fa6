// Stand-in for Amplify StorageException (com.amplifyframework:core, not served here).
package com.amplifyframework.storage;

/**
 * Extends Exception directly, unlike Amplify, where it extends AmplifyException.
 */
public class StorageException extends Exception {
    private final String recoverySuggestion;

    public StorageException(String message, Throwable cause, String recoverySuggestion) {
        super(message, cause);
        this.recoverySuggestion = recoverySuggestion;
    }

    public String getRecoverySuggestion() {
        return recoverySuggestion;
    }
}
