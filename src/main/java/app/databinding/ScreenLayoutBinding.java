/*
 * Gathers the views of six different layouts into one class: each constructor belongs to one
 * layout, sets layoutType to its number, and spreads its ten views over the same shared slots. The
 * slots are typed broadly, as View, ViewGroup or Object, so a caller must know layoutType to cast
 * a slot back. Only the type 4 constructor fills cardView; the other types leave it null.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.SliderView;

public final class ScreenLayoutBinding {

    // Identifies which constructor built this binding.
    public final int layoutType;

    public final ViewGroup container;
    /**
     * Object because types 0 and 2 put a ToolbarBinding here, while the other types store a view
     * such as an EditText or a TextView.
     */
    public final Object binding;
    public final ImageView imageView;

    public final View rootView;

    /**
     * Object so that type 3 can keep its androidx.navigation.i_2 argument here.
     */
    public final Object extraView;
    public final View firstView;

    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;
    /**
     * Types 0 and 2 both end with a ToolbarBinding in binding, yet place their other views in
     * different slots, so code that reads a slot must check layoutType first.
     */
    public ScreenLayoutBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3,
            ImageButton imageButton, RelativeLayout relativeLayout, ImageView imageView, Button button, Button button2,
            ImageButton imageButton2, ToolbarBinding toolbarBinding) {
        layoutType = 0;
        container = linearLayout;
        extraView = linearLayout2;
        firstView = linearLayout3;
        secondView = imageButton;
        rootView = relativeLayout;
        this.imageView = imageView;
        thirdView = button;
        fourthView = button2;
        fifthView = imageButton2;
        binding = toolbarBinding;
    }

    public ScreenLayoutBinding(RelativeLayout relativeLayout, FrameLayout frameLayout, FrameLayout frameLayout2, LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, TextView textView, RecyclerView recyclerView, FrameLayout frameLayout3, EditText editText) {
        layoutType = 1;
        rootView = relativeLayout;
        firstView = frameLayout;
        secondView = frameLayout2;
        container = linearLayout;
        this.imageView = imageView;
        extraView = linearLayout2;
        fifthView = textView;
        thirdView = recyclerView;
        fourthView = frameLayout3;
        binding = editText;
    }

    public ScreenLayoutBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, Button button, LinearLayout linearLayout2, ImageButton imageButton, RelativeLayout relativeLayout2, ImageView imageView, Button button2, ImageButton imageButton2, ToolbarBinding toolbarBinding) {
        layoutType = 2;
        rootView = relativeLayout;
        container = linearLayout;
        thirdView = button;
        extraView = linearLayout2;
        secondView = imageButton;
        firstView = relativeLayout2;
        this.imageView = imageView;
        fourthView = button2;
        fifthView = imageButton2;
        binding = toolbarBinding;
    }

    /**
     * Type 3: the outer NestedScrollView goes into container, and rootView gets the CardView.
     */
    public ScreenLayoutBinding(NestedScrollView nestedScrollView, androidx.navigation.i_2 navigation, TabLayout tabLayout, ViewPager2 viewPager2, FrameLayout frameLayout, CardView cardView, ImageView imageView, PlayerView playerView, SliderView sliderView, ImageView imageView2) {
        layoutType = 3;
        container = nestedScrollView;
        extraView = navigation;
        firstView = tabLayout;
        secondView = viewPager2;
        fifthView = frameLayout;
        rootView = cardView;
        this.imageView = imageView;
        thirdView = playerView;
        fourthView = sliderView;
        binding = imageView2;
    }

    /**
     * Type 4: the first card goes into both extraView and cardView.
     */
    public ScreenLayoutBinding(CardView cardView, ImageView imageView, TextView textView, ImageView imageView2, ImageView imageView3, ImageView imageView4, CardView cardView2, LinearLayout linearLayout, TextView textView2, TextView textView3) {
        layoutType = 4;
        extraView = cardView;
        this.cardView = cardView;
        this.imageView = imageView;
        firstView = textView;
        secondView = imageView2;
        fifthView = imageView3;
        rootView = imageView4;
        thirdView = cardView2;
        container = linearLayout;
        fourthView = textView2;
        binding = textView3;
    }

    /**
     * Type 5: its RelativeLayout is rootView, so getRootLayout works for it.
     */
    public ScreenLayoutBinding(RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2, CardView cardView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, LinearLayout linearLayout) {
        layoutType = 5;
        rootView = relativeLayout;
        this.imageView = imageView;
        extraView = imageView2;
        firstView = cardView;
        secondView = textView;
        fifthView = textView2;
        thirdView = textView3;
        fourthView = textView4;
        binding = textView5;
        container = linearLayout;
    }


    /**
     * Casts rootView, a RelativeLayout for types 0, 1, 2 and 5; type 3 stores a CardView there and
     * type 4 an ImageView, so for them the cast throws ClassCastException.
     */
    public final RelativeLayout getRootLayout() {
        switch (layoutType) {
            case 2:

            case 1:
                return (RelativeLayout) rootView;
            default:

                return (RelativeLayout) rootView;

        }
    }

    /** The row's card (layout type 4, the doubt comment row); null for the other layouts. */
    public Object cardView;
}
