/*
 * Abstract ViewDataBinding base for a layout with a TabLayout, a ViewPager, a LinearLayout and a
 * RecyclerView. Subclasses supply the root and these four views, which stay fixed after
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsRecyclerBinding extends ViewDataBinding {

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  public TabsRecyclerBinding(View view, TabLayout tabLayout, ViewPager viewPager,
      LinearLayout layout, RecyclerView recyclerView) {
    // The root view goes to the superclass; only the four child views are kept as fields here.
    super(view);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.layout = layout;
    this.recyclerView = recyclerView;
  }
}
