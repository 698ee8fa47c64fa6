package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * The "no network" panel included by list screens; screens only show or hide its root.
 */
public final class NoNetworkBinding {

    private final RelativeLayout rootView;

    private NoNetworkBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoNetworkBinding bind(@NonNull View rootView) {
        return new NoNetworkBinding((RelativeLayout) rootView);
    }
}
