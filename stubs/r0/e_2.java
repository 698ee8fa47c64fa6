// Stand-in for the content a keyboard commits (androidx.core's InputContentInfoCompat as the app's shrunk build names it, r0.e_2): a = the platform InputContentInfo behind it.
package r0;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class e_2 {

    public final Impl a;

    public e_2(InputContentInfo info) {
        this.a = new Impl(info);
    }

    /** The keyboard's content: a() = content URI, c() = link URI, b() = ask for read permission, d() = the platform object. */
    public static final class Impl {
        private final InputContentInfo info;

        Impl(InputContentInfo info) {
            this.info = info;
        }

        public Uri a() {
            return info.getContentUri();
        }

        public void b() {
            info.requestPermission();
        }

        public Uri c() {
            return info.getLinkUri();
        }

        public Object d() {
            return info;
        }

        public ClipDescription getDescription() {
            return info.getDescription();
        }
    }
}
