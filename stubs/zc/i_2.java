// Stand-in for Firebase Crashlytics internals (a UserMetadata task as shrunk to zc.i_2; firebase-crashlytics, not served): case 0 writes the user id out.
package zc;

import java.util.concurrent.Callable;

public final class i_2 implements Callable<Object> {

    private final k_2 userMetadata;
    private final int which;

    public i_2(k_2 userMetadata, int which) {
        this.userMetadata = userMetadata;
        this.which = which;
    }

    @Override
    public Object call() {
        switch (which) {
            case 0:
                userMetadata.serializeUserDataIfNeeded();
                return null;
            default:
                return null;
        }
    }
}
