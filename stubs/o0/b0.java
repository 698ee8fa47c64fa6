// Stand-in for androidx.core's ViewCompat.performReceiveContent as the app's shrunk build names it (o0.b0.q): hands content to a view, answers what the view did not take.
package o0;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

public final class b0 {

    private b0() {
    }

    /** Null when the view took all of the content; the content otherwise. */
    public static c_2 q(View view, c_2 payload) {
        if (Build.VERSION.SDK_INT >= 31) {
            ContentInfo.Builder builder = new ContentInfo.Builder(payload.clip, payload.source);
            builder.setLinkUri(payload.linkUri);
            builder.setExtras(payload.extras);
            ContentInfo remaining = view.performReceiveContent(builder.build());
            return remaining == null ? null : new c_2(remaining.getClip(), remaining.getSource(), remaining.getLinkUri(), remaining.getExtras());
        }
        // Before API 31 a view has no receive-content hook: nothing is taken.
        return payload;
    }
}
