/*
 * Holds the views of several screens in eight Object fields, with variant recording which
 * constructor filled them. Seven view constructors set variants 0 through 6; a Context constructor
 * sets variant 7 and fills the same fields with values built from theme attributes, plus a Paint.
 * The static inflate inflates the all-subject layout, finds its seven children and builds variant
 * 0. getRootLayout and getRelativeLayout then cast whichever field holds the requested layout for
 * the current variant.
 */
package app.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.new_atulya_academy.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.smarteist.autoimageslider.SliderView;

import helper.DownloadHelper;
import io.github.kexanie.library.MathView;
import theming.ColorResolver;
import theming.ThemeResolver;
import androidx.viewbinding.ViewBindings;

public final class EbookBinding {

    // One class serves several layouts; the variant tells which constructor filled the fields.
    public final int variant;
    /**
     * Typed Object because a slot holds different things per variant; constraintRoot, for example,
     * is a Button in variant 5, a ToolbarBinding in 0 to 3, a RelativeLayout in 4, a SliderView in
     * 6 and a Paint in 7.
     */
    public final Object linearLayout;
    public final Object overviewHeading;
    public final Object constraintRoot;
    public final Object scoreText;
    public final Object frameRoot;
    public final Object goBack;
    public final Object reviewList;
    public final Object yourScore;

    /**
     * In variant 5, linearLayout, goBack and frameRoot all hold CardViews.
     */
    public EbookBinding(CardView linearLayout, CardView goBack, TextView overviewHeading, TextView scoreText, ImageView reviewList, CardView frameRoot, TextView yourScore, Button constraintRoot) {
        this.variant = 5;
        this.linearLayout = linearLayout;
        this.goBack = goBack;
        this.overviewHeading = overviewHeading;
        this.scoreText = scoreText;
        this.reviewList = reviewList;
        this.frameRoot = frameRoot;
        this.yourScore = yourScore;
        this.constraintRoot = constraintRoot;
    }

    public EbookBinding(LinearLayout linearLayout, RecyclerView reviewList, TextView overviewHeading, TextView scoreText, SwipeRefreshLayout frameRoot, LinearLayout goBack, TextView yourScore, ToolbarBinding constraintRoot) {
        this.variant = 0;
        this.linearLayout = linearLayout;
        this.reviewList = reviewList;
        this.overviewHeading = overviewHeading;
        this.scoreText = scoreText;
        this.frameRoot = frameRoot;
        this.goBack = goBack;
        this.yourScore = yourScore;
        this.constraintRoot = constraintRoot;
    }

    /**
     * Variant 2 carries a MaterialSpinner in reviewList, a MathView in yourScore and a PlayerView
     * in frameRoot, next to a nested ToolbarBinding.
     */
    public EbookBinding(LinearLayout linearLayout, TextView overviewHeading, LinearLayout goBack, MaterialSpinner reviewList, TextView scoreText, MathView yourScore, ToolbarBinding constraintRoot, PlayerView frameRoot) {
        this.variant = 2;
        this.linearLayout = linearLayout;
        this.overviewHeading = overviewHeading;
        this.goBack = goBack;
        this.reviewList = reviewList;
        this.scoreText = scoreText;
        this.yourScore = yourScore;
        this.constraintRoot = constraintRoot;
        this.frameRoot = frameRoot;
    }

    public EbookBinding(LinearLayout linearLayout, androidx.navigation.i_2 yourScore, RecyclerView reviewList, RelativeLayout frameRoot, LinearLayout goBack, SliderView constraintRoot, TextView overviewHeading, TextView scoreText) {
        this.variant = 6;
        this.linearLayout = linearLayout;
        this.yourScore = yourScore;
        this.reviewList = reviewList;
        this.frameRoot = frameRoot;
        this.goBack = goBack;
        this.constraintRoot = constraintRoot;
        this.overviewHeading = overviewHeading;
        this.scoreText = scoreText;
    }

    /**
     * Variant 1 is the only one whose RelativeLayout sits in yourScore, and getRelativeLayout
     * checks for it.
     */
    public EbookBinding(RelativeLayout yourScore, LinearLayout linearLayout, RecyclerView reviewList, LinearLayout goBack, Button frameRoot, TextView overviewHeading, ToolbarBinding constraintRoot, TextView scoreText) {
        this.variant = 1;
        this.yourScore = yourScore;
        this.linearLayout = linearLayout;
        this.reviewList = reviewList;
        this.goBack = goBack;
        this.frameRoot = frameRoot;
        this.overviewHeading = overviewHeading;
        this.constraintRoot = constraintRoot;
        this.scoreText = scoreText;
    }

    /**
     * Variants 3 and 4 both put a RelativeLayout in goBack, which is what getRelativeLayout
     * returns for them.
     */
    public EbookBinding(RelativeLayout goBack, RecyclerView reviewList, FrameLayout scoreText, TextView overviewHeading, LinearLayout linearLayout, TabLayout yourScore, ToolbarBinding constraintRoot, ViewPager frameRoot) {
        this.variant = 3;
        this.goBack = goBack;
        this.reviewList = reviewList;
        this.scoreText = scoreText;
        this.overviewHeading = overviewHeading;
        this.linearLayout = linearLayout;
        this.yourScore = yourScore;
        this.constraintRoot = constraintRoot;
        this.frameRoot = frameRoot;
    }

    public EbookBinding(RelativeLayout goBack, NestedScrollView scoreText, ImageView yourScore, RelativeLayout constraintRoot, TextView overviewHeading, LinearLayout linearLayout, SwipeRefreshLayout frameRoot, RecyclerView reviewList) {
        this.variant = 4;
        this.goBack = goBack;
        this.scoreText = scoreText;
        this.yourScore = yourScore;
        this.constraintRoot = constraintRoot;
        this.overviewHeading = overviewHeading;
        this.linearLayout = linearLayout;
        this.frameRoot = frameRoot;
        this.reviewList = reviewList;
    }

    /**
     * Resolves the materialCalendarStyle attribute to a style through ThemeResolver, passing the
     * canonical name of g_2, and reads that style with the DownloadHelper.ATTRS set. Indexes 1, 2,
     * 3, 4, 7, 8 and 9 are read as resource IDs, each defaulting to 0 when unset, and each is
     * passed to b_2.a; index 6 becomes a ColorStateList.
     */
    public EbookBinding(Context context) {
        this.variant = 7;
        // Item styles and a fill paint are read from the theme's materialCalendarStyle.
        final TypedArray styledAttributes = context.obtainStyledAttributes(ThemeResolver.resolve(context, R.attr.materialCalendarStyle, com.google.android.material.datepicker.g_2.class.getCanonicalName()), DownloadHelper.ATTRS);
        this.linearLayout = com.google.android.material.datepicker.b_2.a(context, styledAttributes.getResourceId(3, 0));
        this.frameRoot = com.google.android.material.datepicker.b_2.a(context, styledAttributes.getResourceId(1, 0));
        this.goBack = com.google.android.material.datepicker.b_2.a(context, styledAttributes.getResourceId(2, 0));
        this.reviewList = com.google.android.material.datepicker.b_2.a(context, styledAttributes.getResourceId(4, 0));
        final ColorStateList day = ColorResolver.resolve(context, styledAttributes, 6);
        this.overviewHeading = com.google.android.material.datepicker.b_2.a(context, styledAttributes.getResourceId(8, 0));
        this.scoreText = com.google.android.material.datepicker.b_2.a(context, styledAttributes.getResourceId(7, 0));
        this.yourScore = com.google.android.material.datepicker.b_2.a(context, styledAttributes.getResourceId(9, 0));
        final Paint paint = new Paint();
        (this.constraintRoot = paint).setColor(day.getDefaultColor());
        // Runs only after every index has been read, because a TypedArray must not be read once
        // recycled; any new attribute read has to go above this line.
        styledAttributes.recycle();
    }

    /**
     * Inflates activity_all_subject with no parent and without attaching it, so the caller must
     * place the returned root itself, and that root must be a LinearLayout for the cast below.
     * Children are looked up as eBook_rcv, ebookNoData, ebookNoInternet, ebookRefresh,
     * no_network_layout, title and toolbar, with id updated before each lookup so the exception
     * names the first one missing.
     */
    public static EbookBinding inflate(final LayoutInflater layoutInflater) {
        final View inflate = layoutInflater.inflate(R.layout.activity_all_subject, null, false);
        int id = R.id_2.eBook_rcv;
        final RecyclerView list = (RecyclerView)ViewBindings.findChildViewById(inflate, R.id_2.eBook_rcv);
        if (list != null) {
            id = R.id_2.ebookNoData;
            final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, R.id_2.ebookNoData);
            if (textView != null) {
                id = R.id_2.ebookNoInternet;
                final TextView textView2 = (TextView)ViewBindings.findChildViewById(inflate, R.id_2.ebookNoInternet);
                if (textView2 != null) {
                    id = R.id_2.ebookRefresh;
                    final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(inflate, R.id_2.ebookRefresh);
                    if (swipeRefreshLayout != null) {
                        id = R.id_2.no_network_layout;
                        final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id_2.no_network_layout);
                        if (linearLayout != null) {
                            id = com.tornevo.new_atulya_academy.R.id_2.title;
                            final TextView textView3 = (TextView)ViewBindings.findChildViewById(inflate, com.tornevo.new_atulya_academy.R.id_2.title);
                            if (textView3 != null) {
                                id = R.id_2.toolbar;
                                // The toolbar is found as a plain View and wrapped by
                                // ToolbarBinding.bind, so it is kept as a nested binding and not
                                // as a widget.
                                final View childViewById = ViewBindings.findChildViewById(inflate, R.id_2.toolbar);
                                if (childViewById != null) {
                                    // In variant 0 the list goes to reviewList, the no-data and
                                    // no-internet texts to overviewHeading and scoreText, the
                                    // swipe layout to frameRoot, the no-network layout to goBack,
                                    // the title to yourScore and the toolbar binding to
                                    // constraintRoot.
                                    return new EbookBinding((LinearLayout)inflate, list, textView, textView2, swipeRefreshLayout, linearLayout, textView3, ToolbarBinding.bind(childViewById));
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Every branch casts linearLayout, so the variant makes no difference; if that field holds
     * anything other than a LinearLayout, the cast throws ClassCastException.
     */
    public final LinearLayout getRootLayout() {
        switch (this.variant) {
            default: {
                return (LinearLayout)this.linearLayout;
            }
            case 0: {
                return (LinearLayout)this.linearLayout;
            }
            case 2: {
                return (LinearLayout)this.linearLayout;
            }
        }
    }

    /**
     * Variant 1 returns yourScore, where its constructor put the RelativeLayout; every other
     * variant, including the explicit case 3, returns goBack. For example, variant 4 returns the
     * RelativeLayout its constructor received as its first argument.
     */
    public final RelativeLayout getRelativeLayout() {
        switch (this.variant) {
            default: {
                return (RelativeLayout)this.goBack;
            }
            case 1: {
                return (RelativeLayout)this.yourScore;
            }
            case 3: {
                return (RelativeLayout)this.goBack;
            }
        }
    }
}
