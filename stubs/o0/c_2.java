// Stand-in for content handed to a view (androidx.core's ContentInfoCompat and its builders as the app's shrunk build names them, o0.c_2): the clip, where it came from, its link and extras.
package o0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class c_2 {

    public final ClipData clip;
    public final int source;
    public final Uri linkUri;
    public final Bundle extras;

    c_2(ClipData clip, int source, Uri linkUri, Bundle extras) {
        this.clip = clip;
        this.source = source;
        this.linkUri = linkUri;
        this.extras = extras;
    }

    /** Builder: b = link URI, a = extras. */
    public interface b_2 {
        void b(Uri linkUri);

        void a(Bundle extras);

        c_2 build();
    }

    /** The builder used from API 31 on. */
    public static final class a_2 extends Base {
        public a_2(ClipData clip, int source) {
            super(clip, source);
        }
    }

    /** The builder used below API 31. */
    public static final class c_3 extends Base {
        public c_3(ClipData clip, int source) {
            super(clip, source);
        }
    }

    abstract static class Base implements b_2 {
        private final ClipData clip;
        private final int source;
        private Uri linkUri;
        private Bundle extras;

        Base(ClipData clip, int source) {
            this.clip = clip;
            this.source = source;
        }

        @Override
        public void b(Uri linkUri) {
            this.linkUri = linkUri;
        }

        @Override
        public void a(Bundle extras) {
            this.extras = extras;
        }

        @Override
        public c_2 build() {
            return new c_2(clip, source, linkUri, extras);
        }
    }
}
