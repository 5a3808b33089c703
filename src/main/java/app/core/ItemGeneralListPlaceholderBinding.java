/*
 * Wraps the item_general_list_placeholder layout, whose root is a ShimmerFrameLayout: inflate
 * builds it, bind stores the root and getRoot returns it. No children are looked up, so binding
 * cannot fail for a missing view.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemGeneralListPlaceholderBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  public ItemGeneralListPlaceholderBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralListPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_general_list_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralListPlaceholderBinding bind(@NonNull View rootView) {
    // Any root that is not a ShimmerFrameLayout throws ClassCastException here.
    return new ItemGeneralListPlaceholderBinding((ShimmerFrameLayout) rootView);
  }
}
