// Stand-in for Firebase Crashlytics' Logger (shrunk to nk.y_2; firebase-crashlytics, not served): D = the "FirebaseCrashlytics" logger, c = debug, m = warning.
package nk;

import android.util.Log;

public final class y_2 {

    public static final y_2 D = new y_2("FirebaseCrashlytics");

    private final String tag;

    public y_2(String tag) {
        this.tag = tag;
    }

    public void c(String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message, null);
        }
    }

    public void m(String message, Throwable thrown) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message, thrown);
        }
    }
}
