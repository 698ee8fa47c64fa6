/*
 * Immutable holder for a layout with a fragment container, a title text and an included toolbar,
 * plus a variant number. The constructor keeps its fragmentContainer argument as container and
 * neither looks anything up nor checks it.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ToolbarContainerBinding {

  // Which layout this binding was created for
  public final int variant;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public ToolbarContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView titleText,
      @NonNull ToolbarBinding _toolbar, int variant) {
    // variant is taken from the caller rather than fixed, so the same class can describe several
    // layouts of this shape.
    this.variant = variant;
    this.rootView = rootView;
    this.container = fragmentContainer;
    this.titleText = titleText;
    this.toolbarBinding = _toolbar;
  }
}
