// Stand-in for the YouTube Android Player API's internal exception that wraps a failed call to the player service (com.google.android.youtube.player.internal.q, obfuscated name; library not served on Maven Central).
package com.google.android.youtube.player.internal;

public final class q extends IllegalStateException {

    public q(Throwable cause) {
        super(cause);
    }
}
