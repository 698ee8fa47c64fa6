package android.support.v4.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shared one-line helpers of the app (row inflation, error toasts and texts, a list layout). Only
 * the package name is the support library's.
 */
public final class a_2 {

    private a_2() {
    }

    /** Inflates layout for a row of parent. */
    public static View b(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** Shows the error's message as a toast. */
    public static void o(Throwable t, Context context, int duration) {
        Toast.makeText(context, t.getMessage(), duration).show();
    }

    /** builder's text followed by the error's message. */
    public static String k(Throwable t, StringBuilder builder) {
        return builder.append(t.getMessage()).toString();
    }

    public static String e(Exception e, StringBuilder builder) {
        return builder.append(e.getMessage()).toString();
    }

    /** Gives the list a linear layout (orientation 0 horizontal, 1 vertical). */
    public static void m(int orientation, boolean reverseLayout, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout));
    }
}
