/*
 * Receives the result of a Firebase dynamic link lookup, parses the deep link and saves its target
 * in the IS_DEEP_LINK preferences. It then schedules follow-up work on the activity one second
 * later. A link is read from its path, as a type followed by an id. When the link has no path, it
 * is read from a type query parameter plus a parameter named after that type. Links with no URL or
 * an unknown type return early without saving anything.
 */
package app.ui.click;

import android.net.Uri;
import android.os.Handler;

import autoPlay.EditTextHelper;

import com.google.android.gms.tasks.OnSuccessListener;

import com.tornevo.core.activity.DynamicLinksActivity;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public final class DeepLinkHandler implements OnSuccessListener {
    public final DynamicLinksActivity activity;

    @Override
    public final void onSuccess(Object result) {
        DynamicLinksActivity activity = this.activity;
        PendingDynamicLinkData pendingDynamicLinkData = (PendingDynamicLinkData) result;
        int defaultIndex = DynamicLinksActivity.defaultIndex;
        Objects.requireNonNull(activity);
        Timber.d("DeepLink:dynamic link caught");
        Uri uri = null;
        // A null result, null link data or null deepLink string all leave uri null, and the method
        // then ends after the log line.
        if (!(pendingDynamicLinkData == null || pendingDynamicLinkData.linkData == null)) {
            String str = pendingDynamicLinkData.linkData.deepLink;
            if (str != null) {
                uri = Uri.parse(str);
            }
        }
        if (uri != null) {
            Timber.d("DeepLink:URL:" + uri.toString());
            List<String> pathSegments = uri.getPathSegments();
            String type;
            String test = "";
            String book = "";
            String course = "";
            // Query form example: ?type=book&book=42 gives type books and book id 42.
            // folder-courses is mapped to courses, so in this form the saved type is never
            // folder-courses.
            if (pathSegments == null || pathSegments.isEmpty()) {
                String param = uri.getQueryParameter("type");
                // A missing type parameter throws NullPointerException here instead of returning.
                Objects.requireNonNull(param);
                switch (param) {
                    case "course":
                        type = "courses";
                        course = uri.getQueryParameter("course");
                        break;
                    case "folder-courses":
                        type = "courses";
                        course = uri.getQueryParameter("folder-courses");
                        break;
                    case "book":
                        type = "books";
                        book = uri.getQueryParameter("book");
                        break;
                    case "test":
                        type = "test-series";
                        test = uri.getQueryParameter("test");
                        break;
                    default:
                        return;
                }
            } else {
                // Path form example: /courses/17 gives type courses and course id 17. A path with
                // a single segment makes get(1) throw.
                type = pathSegments.get(0);
                Objects.requireNonNull(type);
                switch (type) {
                    case "test-series":
                        test = pathSegments.get(1);
                        break;
                    case "folder-courses":
                    case "courses":
                        course = pathSegments.get(1);
                        break;
                    case "books":
                        book = pathSegments.get(1);
                        break;
                    default:
                        return;
                }
            }
            // Only logs each segment; in query form the list is empty, so nothing is logged.
            Iterator<String> it = pathSegments.iterator();
            while (it.hasNext()) {
                Timber.d("path: %s", it.next());
            }
            // Every value goes to the same IS_DEEP_LINK file: a flag, the full link, the type and
            // one id key.
            activity.deepLinkPreferences = activity.getSharedPreferences("IS_DEEP_LINK", 0);
            EditTextHelper.putString(activity.deepLinkPreferences, "isdeeplink", "true");
            activity.deepLinkPreferences.edit().putString("DEEP_LINK", uri.toString()).apply();
            activity.deepLinkPreferences.edit().putString("type", type).apply();
            // Only the id key for the matched type is written, so id keys saved by an earlier link
            // of another type stay in place.
            if ("courses".equalsIgnoreCase(type) || "folder-courses".equalsIgnoreCase(type)) {
                EditTextHelper.putString(activity.deepLinkPreferences, "course", course);
            } else if ("test-series".equalsIgnoreCase(type)) {
                EditTextHelper.putString(activity.deepLinkPreferences, "test", test);
            } else if ("books".equalsIgnoreCase(type)) {
                EditTextHelper.putString(activity.deepLinkPreferences, "book", book);
            }
            // The follow-up runs one second later on the looper of the thread that created this
            // Handler.
            new Handler().postDelayed(new androidx.activity.g_2(activity, 5), 1000);
        }
    }

    public DeepLinkHandler(DynamicLinksActivity activity) {
        this.activity = activity;
    }
}
