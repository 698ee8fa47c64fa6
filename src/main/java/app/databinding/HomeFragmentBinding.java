/*
 * Immutable holder for the home screen: a NavController alongside two content layouts, a
 * RelativeLayout, a SliderView, a heading text and three RecyclerViews. The constructor takes a
 * root LinearLayout but does not store it, so there is no root accessor and callers that need the
 * root must keep it themselves. Every other argument lands unchecked in the field of the same
 * name.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

public final class HomeFragmentBinding {

  @NonNull
  public final NavController navController;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final SliderView sliderView;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final TextView titleText;

  public HomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull NavController navController,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView1,
      @NonNull RelativeLayout layout, @NonNull LinearLayout layout2,
      @NonNull RecyclerView recyclerView2, @NonNull SliderView sliderView,
      @NonNull RecyclerView recyclerView3, @NonNull TextView titleText) {
    // All fields are final and set only here, so a new binding is needed if any of these views or
    // the controller must change.
    this.navController = navController;
    this.contentLayout = contentLayout;
    this.recyclerView1 = recyclerView1;
    this.layout = layout;
    this.layout2 = layout2;
    this.recyclerView2 = recyclerView2;
    this.sliderView = sliderView;
    this.recyclerView3 = recyclerView3;
    this.titleText = titleText;
  }
}
