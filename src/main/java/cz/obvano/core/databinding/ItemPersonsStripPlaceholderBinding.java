/*
 * Wraps the shimmer placeholder layout for a person card. The layout has no bound children, so the
 * only way binding can fail is the cast of the root to ShimmerFrameLayout.
 */
package cz.obvano.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import cz.obvano.core.R;

public final class ItemPersonsStripPlaceholderBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  public ItemPersonsStripPlaceholderBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * During inflation the parent only lends layout params. When attachToParent is true the view is
   * added afterwards, and the parent must then be non-null.
   */
  @NonNull
  public static ItemPersonsStripPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_persons_strip_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonsStripPlaceholderBinding bind(@NonNull View rootView) {
    return new ItemPersonsStripPlaceholderBinding((ShimmerFrameLayout) rootView);
  }
}
