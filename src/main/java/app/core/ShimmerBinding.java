/*
 * Binds the small strip placeholder layout: a ShimmerFrameLayout root holding one card with the id
 * shimmerCard. The inflate overloads inflate the layout against a parent, optionally attach it,
 * and pass the inflated root to bind. bind finds the card and builds the holder, or throws a
 * NullPointerException naming the missing id.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class ShimmerBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final MaterialCardView shimmerCard;

  public ShimmerBinding(@NonNull ShimmerFrameLayout rootView, @NonNull MaterialCardView shimmerCard) {
    this.rootView = rootView;
    this.shimmerCard = shimmerCard;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /** Inflates the layout with the parent's layout params but does not attach it (a list item). */
  @NonNull
  public static ShimmerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false still uses the parent for layout params but returns the layout's
    // own root, not the parent. Attaching happens separately afterwards, so bind always receives
    // the placeholder's root.
    View root = inflater.inflate(R.layout.item_small_strip_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.shimmerCard;
      MaterialCardView shimmerCard = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCard == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a ShimmerFrameLayout, or it throws
      // ClassCastException.
      return new ShimmerBinding((ShimmerFrameLayout) rootView, shimmerCard);
    }
    // Converts the missing numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
