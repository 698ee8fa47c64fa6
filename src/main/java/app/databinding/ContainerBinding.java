/*
 * Plain immutable holder that pairs a LinearLayout root, a FrameLayout for fragments and an
 * included toolbar's binding, with variant recording which layout it came from.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class ContainerBinding {

  // Which layout this binding was created for
  public final int variant;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  /**
   * The fragmentContainer argument is stored as container; nothing is looked up or checked here,
   * so callers must supply non-null views.
   */
  public ContainerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainer,
      @NonNull ToolbarBinding _toolbar, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.container = fragmentContainer;
    this.toolbarBinding = _toolbar;
  }
}
