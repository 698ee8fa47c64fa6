// Stand-in for Amplify's Consumer (com.amplifyframework:core, not served here).
package com.amplifyframework.core;

public interface Consumer<T> {
    void accept(T value);
}
