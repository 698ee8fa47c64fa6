// Stand-in for Firebase Dynamic Links' client (firebase-dynamic-links internal, shrunk as zd.DynamicLinkClient and inlined by the app's code; not served here): no link-shortening server, so the short link is the long link made from the fields.
package zd;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

public class DynamicLinkClient {

    /** One request to build a link: the builder's fields. */
    public static final class Request {
        public final Bundle builderParams;

        public Request(Bundle builderParams) {
            this.builderParams = builderParams;
        }
    }

    /** Runs the client's calls; call 1 builds a short link. */
    public static final class Api {
        public Task<ShortDynamicLink> execute(int method, Request request) {
            TaskCompletionSource<ShortDynamicLink> source = new TaskCompletionSource<>();
            Bundle params = request.builderParams;
            Uri explicit = params.getParcelable("dynamicLink");
            Uri link;
            if (explicit != null) {
                link = explicit;
            } else {
                String prefix = params.getString("domainUriPrefix");
                Uri.Builder uri = Uri.parse(prefix.startsWith("http") ? prefix : "https://" + prefix).buildUpon().appendPath("");
                Bundle fields = params.getBundle("parameters");
                if (fields != null) {
                    for (String key : fields.keySet()) {
                        Object value = fields.get(key);
                        if (value != null) {
                            uri.appendQueryParameter(key, value.toString());
                        }
                    }
                }
                link = uri.build();
            }
            Uri longLink = link;
            source.setResult(new ShortDynamicLink() {
                @Override
                public Uri getShortLink() {
                    return longLink;
                }

                @Override
                public Uri getPreviewLink() {
                    return longLink.buildUpon().appendQueryParameter("d", "1").build();
                }
            });
            return source.getTask();
        }
    }

    public final Api googleApi = new Api();
}
