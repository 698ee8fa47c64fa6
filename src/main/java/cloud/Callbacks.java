package cloud;

import com.google.android.gms.tasks.OnCompleteListener;

import timber.log.Timber;

/** Completion listeners of the course-interaction writes. */
public final class Callbacks {

    /** Logs the outcome of a tutor request write. */
    public static final OnCompleteListener<Void> taskListener = task -> {
        if (task.isSuccessful()) {
            Timber.d("Tutor request saved");
        } else {
            Timber.e(task.getException(), "Tutor request failed");
        }
    };

    private Callbacks() {
    }
}
