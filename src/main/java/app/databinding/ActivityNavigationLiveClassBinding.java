/*
 * Inflates the live-class navigation layout and wraps its root, fragment container and nested
 * toolbar in one immutable holder. inflate is the only builder shown. It checks the two child ids
 * in order, binds the toolbar's own views through ToolbarBinding.bind, and tags the result as
 * variant 2. A missing child stops the build with a NullPointerException naming that id, so a
 * caller never gets a partly filled binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.tornevo.new_atulya_academy.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityNavigationLiveClassBinding {

  // Which layout this binding was created for
  public final int variant;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public static ActivityNavigationLiveClassBinding inflate(@NonNull LayoutInflater inflater) {
    View view;
    // Inflated with no parent and not attached, so the caller must add getRoot() to a window or
    // container itself.
    view = inflater.inflate(R.layout.activity_navigation_live_class, null, false);
    // id always holds the id checked last, so a failed lookup's message names that view; e.g. a
    // found container with a missing toolbar reports the toolbar id.
    int id;
    id = R.id.fragmentContainer;
    FrameLayout fragmentContainer;
    fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragmentContainer);
    if (fragmentContainer != null) {
      id = R.id.toolbar;
      View toolbar;
      toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
      if (toolbar != null) {
        ToolbarBinding _toolbar;
        // The toolbar is an included layout, so its own children are resolved by
        // ToolbarBinding.bind and kept as that binding rather than as a bare View.
        _toolbar = ToolbarBinding.bind(toolbar);
        {
          // The cast assumes the layout's top element is a LinearLayout; any other root type
          // throws ClassCastException here.
          return new ActivityNavigationLiveClassBinding((LinearLayout) view, fragmentContainer, _toolbar, 2);
        }
      }
    }
    String missingId;
    missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Public, so a binding can be built from views the caller already has; variant is stored as
   * given and never checked.
   */
  public ActivityNavigationLiveClassBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull ToolbarBinding toolbarBinding, int variant) {
    this.variant = variant;
    this.rootLayout = rootLayout;
    this.fragmentContainer = fragmentContainer;
    this.toolbarBinding = toolbarBinding;
  }
}
