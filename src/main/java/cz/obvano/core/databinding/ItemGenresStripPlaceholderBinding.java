/*
 * Wraps the shimmer placeholder layout for a genre strip item. The layout exposes no child views,
 * so bind can fail only on the cast of the root to ShimmerFrameLayout.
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

public final class ItemGenresStripPlaceholderBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  public ItemGenresStripPlaceholderBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /** Inflates the layout with the parent's layout params but does not attach it (a list item). */
  @NonNull
  public static ItemGenresStripPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * Always inflates with attachToParent false, so the parent only lends its layout params, and
   * then adds the view itself when asked. With attachToParent true the parent must not be null,
   * because addView is called on it.
   */
  @NonNull
  public static ItemGenresStripPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_genres_strip_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenresStripPlaceholderBinding bind(@NonNull View rootView) {
    return new ItemGenresStripPlaceholderBinding((ShimmerFrameLayout) rootView);
  }
}
