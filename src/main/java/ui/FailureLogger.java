package ui;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import timber.log.Timber;

/**
 * Logs a failed task (the dynamic-link lookup of DynamicLinksActivity); the screen goes on
 * without a link.
 */
public final class FailureLogger implements OnFailureListener {

    public static final FailureLogger INSTANCE = new FailureLogger();

    @Override
    public void onFailure(@NonNull Exception e) {
        Timber.w(e, "getDynamicLink:onFailure");
    }
}
