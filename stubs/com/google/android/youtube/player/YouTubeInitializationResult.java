// Stand-in for com.google.android.youtube.player.YouTubeInitializationResult (YouTube Android Player API, not served on Maven Central).
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SUCCESS,
    DEVELOPER_KEY_INVALID,
    INTERNAL_ERROR;

    public boolean isUserRecoverableError() {
        return false;
    }

    /** A dialog naming the failure; the caller shows it. requestCode is kept by the real API for its recovery intent. */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("The YouTube player could not start: " + name())
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
