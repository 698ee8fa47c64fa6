// Stand-in for Firebase Storage OnProgressListener (firebase-storage, not served here).
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
