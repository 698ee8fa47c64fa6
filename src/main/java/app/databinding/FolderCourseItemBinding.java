/*
 * Binds a course list item by id. bind takes an already inflated root and finds the name, the
 * thumbnail, four buttons and optionalView. It either returns a binding holding all seven or
 * throws naming the first one missing. optionalView is required like the rest, and the caller
 * inflates the item and passes its root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.tornevo.new_atulya_academy.R;

public final class FolderCourseItemBinding {

    private final LinearLayout rootView;

    /**
     * Alias of rootView, so callers can read the root as a field.
     */
    public final LinearLayout root;

    public final Button actionButton;
    public final Button conditionalButton;
    public final TextView courseName;
    public final ImageView courseThumbnail;
    public final Button freeButton;
    public final View optionalView;
    public final Button paidButton;

    /**
     * Private, so bind is the only way to build one, and each field is non-null.
     */
    private FolderCourseItemBinding(LinearLayout rootView, Button actionButton, Button conditionalButton, TextView courseName, ImageView courseThumbnail, Button freeButton, View optionalView, Button paidButton) {
        this.rootView = rootView;
        this.root = rootView;
        this.actionButton = actionButton;
        this.conditionalButton = conditionalButton;
        this.courseName = courseName;
        this.courseThumbnail = courseThumbnail;
        this.freeButton = freeButton;
        this.optionalView = optionalView;
        this.paidButton = paidButton;
    }

    /**
     * Looks up each view by id; id holds the one looked up last, so the exception names the
     * first view the layout lacks.
     */
    @NonNull
    public static FolderCourseItemBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block to the throw; reaching the return requires all
        // seven views.
        missingId: {
            id = R.id.action_button;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.conditional_button;
            Button conditionalButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (conditionalButton == null) {
                break missingId;
            }
            id = R.id.course_name;
            TextView courseName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (courseName == null) {
                break missingId;
            }
            id = R.id.course_thumbnail;
            ImageView courseThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (courseThumbnail == null) {
                break missingId;
            }
            id = R.id.free_button;
            Button freeButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (freeButton == null) {
                break missingId;
            }
            id = R.id.optional_view;
            // Looked up as a plain View, so any view type is accepted under this id, unlike the
            // typed lookups around it.
            View optionalView = ViewBindings.findChildViewById(rootView, id);
            if (optionalView == null) {
                break missingId;
            }
            id = R.id.paid_button;
            Button paidButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (paidButton == null) {
                break missingId;
            }
            // ClassCastException here if the root is not a LinearLayout, even when every child was
            // found.
            return new FolderCourseItemBinding((LinearLayout) rootView, actionButton, conditionalButton, courseName, courseThumbnail, freeButton, optionalView, paidButton);
        }
        // Example: a row lacking free_button passes the first four lookups and leaves id at
        // R.id.free_button, so the message names it; optional_view and paid_button are never
        // checked.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
