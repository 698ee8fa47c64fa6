/*
 * Lazy singleton around the root reference of the default Firebase Storage bucket. getInstance is
 * synchronized, so concurrent first calls still create a single instance.
 */
package cloud;

import android.content.Context;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

/** Holds the root of the app's file storage (tutor-request images). */
public class StorageProvider {

    private static StorageProvider instance;

    public final StorageReference storage;

    private StorageProvider() {
        storage = FirebaseStorage.getInstance().getReference();
    }

    public static synchronized StorageProvider getInstance(Context context) {
        if (instance == null) {
            instance = new StorageProvider();
        }
        return instance;
    }
}
