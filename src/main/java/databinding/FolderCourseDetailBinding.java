/*
 * Holds the views of a course detail screen: an image, title, description, price, MRP and discount
 * range, start and end times within their own row, an offers list, a fragment container, an
 * included toolbar and three buttons (buy, view course, view demo). The public constructor stores
 * whatever it is given, and no lookup, cast or null check happens here, so whoever builds it owns
 * the consistency of the set.
 */
package databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.ToolbarBinding;

public final class FolderCourseDetailBinding {

    private final LinearLayout rootView;

    public final Button buyCourseButton;
    public final TextView description;
    public final TextView discountRangeView;
    public final TextView endTimeView;
    public final FrameLayout fragmentContainer;
    public final ImageView imageView;
    public final LinearLayout mainLayout;
    public final TextView mrpView;
    public final RecyclerView offersRecycler;
    public final TextView priceView;
    public final LinearLayout startEndLayout;
    public final TextView startTimeView;
    public final TextView titleView;
    public final ToolbarBinding toolbar;
    public final Button viewCourseButton;
    public final Button viewDemoButton;

    /**
     * After the root, sixteen arguments follow in alphabetical field order and are passed by
     * position. Many share the type TextView or Button, so the compiler cannot catch two swapped
     * arguments of the same type.
     */
    public FolderCourseDetailBinding(LinearLayout rootView, Button buyCourseButton, TextView description, TextView discountRangeView, TextView endTimeView, FrameLayout fragmentContainer, ImageView imageView, LinearLayout mainLayout, TextView mrpView, RecyclerView offersRecycler, TextView priceView, LinearLayout startEndLayout, TextView startTimeView, TextView titleView, ToolbarBinding toolbar, Button viewCourseButton, Button viewDemoButton) {
        this.rootView = rootView;
        this.buyCourseButton = buyCourseButton;
        this.description = description;
        this.discountRangeView = discountRangeView;
        this.endTimeView = endTimeView;
        this.fragmentContainer = fragmentContainer;
        this.imageView = imageView;
        this.mainLayout = mainLayout;
        this.mrpView = mrpView;
        this.offersRecycler = offersRecycler;
        this.priceView = priceView;
        this.startEndLayout = startEndLayout;
        this.startTimeView = startTimeView;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.viewCourseButton = viewCourseButton;
        this.viewDemoButton = viewDemoButton;
    }
}
