/*
 * Immutable holder for a layout with a fragment container, a tab bar and its ViewPager, a no-data
 * layout, a heading and an included toolbar; variant records which layout built it. Each view is
 * reachable under two field names that the constructor sets from the same argument, so either name
 * gives the identical object.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabsBinding {

  // Which layout this binding was created for
  public final int variant;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  /**
   * No lookup or null check happens here: callers pass views they have already found, and variant
   * is stored as given.
   */
  public TabsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull RelativeLayout layout, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager,
      @NonNull TextView titleText, @NonNull ToolbarBinding _toolbar, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.container = container;
    this.layout = layout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.titleText = titleText;
    this.toolbarBinding = _toolbar;
    // The second set of names is assigned in the same constructor and all fields are final, so the
    // two names can never point at different views.
    this.fragmentContainer = container;
    this.noDataLayout = layout;
    this.tabViewPager = viewPager;
    this.testSeriesHeading = titleText;
    this.toolbar = _toolbar;
  }

  // The same views under the names the quiz series page (variant 1) reads.
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout noDataLayout;

  @NonNull
  public final ViewPager tabViewPager;

  @NonNull
  public final TextView testSeriesHeading;

  @NonNull
  public final ToolbarBinding toolbar;
}
