/*
 * Immutable holder of a LinearLayout root, a FrameLayout container and an included toolbar's
 * binding, with variant telling which layout built it; getRoot returns the stored root.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class ToolbarBinding2 {

  // Which layout this binding was created for
  public final int variant;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Arguments are stored unchecked, and variant is not validated against any known set.
   */
  public ToolbarBinding2(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ToolbarBinding toolbarBinding, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.container = container;
    this.toolbarBinding = toolbarBinding;
  }
}
