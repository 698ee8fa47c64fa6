/*
 * Binds the watermark layout: bind finds the email_watermark TextView under the given root and
 * wraps both views in a WatermarkBinding. The public constructor lets callers pair the two views
 * directly, without the lookup.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.tornevo.new_atulya_academy.R;

/** Binding of layout/watermark: the text drawn over the video, moved around its RelativeLayout. */
public final class WatermarkBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView textView;

    public WatermarkBinding(@NonNull RelativeLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public static WatermarkBinding bind(@NonNull View rootView) {
        // A missing email_watermark view throws NullPointerException carrying the id's resource
        // name; the root must also be a RelativeLayout, or the cast below throws
        // ClassCastException.
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.email_watermark);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.email_watermark)));
        }
        return new WatermarkBinding((RelativeLayout) rootView, textView);
    }
}
