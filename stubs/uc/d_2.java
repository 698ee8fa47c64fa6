// Stand-in for Firebase Crashlytics internals (FirebaseCrashlytics as shrunk to uc.d_2; firebase-crashlytics, not served): a() = getInstance(), a = core, core.g = controller, controller.d = user metadata, c(key, value) = setCustomKey.
package uc;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class d_2 {

    private static d_2 instance;

    public final Core a = new Core();

    public static synchronized d_2 a() {
        if (instance == null) {
            instance = new d_2();
        }
        return instance;
    }

    public void c(String key, String value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    /** Stands in for CrashlyticsCore; g = its controller. */
    public static final class Core {
        public final Controller g = new Controller();
    }

    /** Stands in for CrashlyticsController; d = the user metadata. */
    public static final class Controller {
        public final zc.k_2 d = new zc.k_2();
    }
}
