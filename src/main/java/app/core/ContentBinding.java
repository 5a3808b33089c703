/*
 * View binding for a layout with a LinearLayout root: bind wraps the given view, and getRoot
 * returns it unchanged.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ContentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the view is not a LinearLayout.
    return new ContentBinding((LinearLayout) rootView);
  }
}
