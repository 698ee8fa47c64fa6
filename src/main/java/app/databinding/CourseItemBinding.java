/*
 * Holds view references for several list and screen layouts in one class, with an integer variant
 * recording which constructor filled the fields. Three constructors fix the variant at 2, 4 or 6,
 * and two take it as an argument. Fields are typed View, ViewGroup or Object, so one slot can
 * carry a different widget or a nested binding in each layout. The static bind looks up a card's
 * children and builds variant 7, and getRootLayout returns the root as a LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.NoDataBinding;
import com.tornevo.new_atulya_academy.R;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBindings;

public final class CourseItemBinding {

    // One class serves several layouts; the variant tells which constructor filled the fields.
    public final int variant;
    public final TextView description;
    public final ViewGroup root;
    public final View thumbnail;
    /**
     * Holds a TextView, CircleImageView or SwipeRefreshLayout depending on the constructor, or any
     * object when the second general constructor is used.
     */
    public final Object title;
    public final Object viewButton;
    /**
     * Holds a ToolbarBinding in variants 2 and 4 and a SwipeRefreshLayout in variant 6; bind
     * stores its Button here.
     */
    public final Object extra;

    /**
     * The variant comes from the caller; because thumbnail takes a FrameLayout, a CardView fits
     * here as well.
     */
    public CourseItemBinding(final ViewGroup root, final TextView description, final FrameLayout thumbnail, final View title, final View viewButton,final Object extra, final int variant) {
        this.variant = variant;
        this.root = root;
        this.description = description;
        this.thumbnail = thumbnail;
        this.title = title;
        this.viewButton = viewButton;
        this.extra = extra;
    }

    public CourseItemBinding(final LinearLayout root, final ViewGroup thumbnail, final Object title,final Object viewButton, final TextView description, final Object extra, final int variant) {
        this.variant = variant;
        this.root = root;
        this.thumbnail = thumbnail;
        this.title = title;
        this.viewButton = viewButton;
        this.description = description;
        this.extra = extra;
    }

    public CourseItemBinding(LinearLayout rootView, CircleImageView thumbnail, TextView description, TextView title, ImageView viewButton, ToolbarBinding extra) {
        this.variant = 2;
        this.root = rootView;
        this.thumbnail = thumbnail;
        this.description = description;
        this.title = title;
        this.viewButton = viewButton;
        this.extra = extra;
    }

    /**
     * Despite the field names, this layout's RecyclerView is stored as thumbnail, its
     * NoDataBinding as viewButton and its CircleImageView as title.
     */
    public CourseItemBinding(LinearLayout rootView, CircleImageView title, NoDataBinding viewButton, RecyclerView thumbnail, TextView description, ToolbarBinding extra) {
        this.variant = 4;
        this.root = rootView;
        this.title = title;
        this.viewButton = viewButton;
        this.thumbnail = thumbnail;
        this.description = description;
        this.extra = extra;
    }

    /**
     * The root LinearLayout is the fourth parameter here, so callers must follow this order rather
     * than the field order.
     */
    public CourseItemBinding(SwipeRefreshLayout title, ImageView viewButton, TextView description, LinearLayout rootView, RecyclerView thumbnail, SwipeRefreshLayout extra) {
        this.variant = 6;
        this.title = title;
        this.viewButton = viewButton;
        this.description = description;
        this.root = rootView;
        this.thumbnail = thumbnail;
        this.extra = extra;
    }

    /**
     * Looks up description, thumbnail, title and viewButton in that order, updating id before each
     * lookup so the exception names the first missing child. The view itself must be a CardView
     * and is passed as both root and thumbnail; the image goes into title, the title text into
     * viewButton and the button into extra.
     */
    public static CourseItemBinding bind(final View view) {
        int id = R.id_2.description;
        final TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id_2.description);
        if (textView != null) {
            final CardView cardView = (CardView)view;
            id = R.id_2.thumbnail;
            final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id_2.thumbnail);
            if (imageView != null) {
                id = com.tornevo.new_atulya_academy.R.id_2.title;
                final TextView textView2 = (TextView)ViewBindings.findChildViewById(view, com.tornevo.new_atulya_academy.R.id_2.title);
                if (textView2 != null) {
                    id = R.id_2.viewButton;
                    final Button button = (Button)ViewBindings.findChildViewById(view, R.id_2.viewButton);
                    if (button != null) {
                        return new CourseItemBinding(cardView, textView, cardView, imageView, textView2, button, 7);
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    /**
     * Every branch, default included, casts root to LinearLayout, so the variant never changes the
     * result; a root of any other type makes the cast throw ClassCastException.
     */
    public final LinearLayout getRootLayout() {
        switch (this.variant) {
            default: {
                return (LinearLayout)this.root;
            }
            case 1: {
                return (LinearLayout)this.root;
            }
            case 2: {
                return (LinearLayout)this.root;
            }
            case 0: {
                return (LinearLayout)this.root;
            }
            case 3: {
                return (LinearLayout)this.root;
            }
            case 4:
                return (LinearLayout)this.root;
        }
    }

}
