/*
 * Holds a tab bar layout's views: a horizontally scrolling root, a line view and a
 * ConstraintLayout parent. bind looks up line, then parent, and builds the binding once both
 * exist. Otherwise it throws, naming the first id it failed to find.
 */
package app.core;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetCustomTabBarBinding implements ViewBinding {
  @NonNull
  public final HorizontalScrollView rootView;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout parent;

  public WidgetCustomTabBarBinding(@NonNull HorizontalScrollView rootView, @NonNull View line, @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.line = line;
    this.parent = parent;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCustomTabBarBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.line;
      // findChildViewById searches below the root, not the root itself, and returns null when
      // nothing matches.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.parent;
      ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      // The root must be a HorizontalScrollView; any other view fails at this cast with
      // ClassCastException.
      return new WidgetCustomTabBarBinding((HorizontalScrollView) rootView, line, parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
