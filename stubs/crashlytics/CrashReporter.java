// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics as the app reaches it by its shrunk names (a() = getInstance(); a = core, core.g = controller, controller.d = user metadata).
package crashlytics;

import crashdata.UserData;

public final class CrashReporter {

    private static CrashReporter instance;

    /** The Crashlytics core of this instance. */
    public final Core a = new Core();

    public static synchronized CrashReporter a() {
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }

    /** Stands in for CrashlyticsCore; g = its controller. */
    public static final class Core {
        public final Controller g = new Controller();
    }

    /** Stands in for CrashlyticsController; d = the user metadata (custom keys). */
    public static final class Controller {
        public final UserData d = new UserData();
    }
}
