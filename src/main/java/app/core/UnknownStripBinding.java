/*
 * View binding for layout_unknown_strip, whose root is a FrameLayout; inflate builds the view and
 * hands it to bind for wrapping.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class UnknownStripBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public UnknownStripBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnknownStripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so it is added to the parent only on request.
    View root = inflater.inflate(R.layout.layout_unknown_strip, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnknownStripBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout throws ClassCastException.
    return new UnknownStripBinding((FrameLayout) rootView);
  }
}
