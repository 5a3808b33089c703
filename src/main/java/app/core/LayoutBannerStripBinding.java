/*
 * Binds the banner strip layout. inflate builds its views detached from any parent, optionally
 * attaches them, and hands the root to bind. bind looks up the single RecyclerView by id and
 * returns a binding of the root and the list. If that view is absent, bind throws a
 * NullPointerException carrying the resource name instead of returning null.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBannerStripBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bannerStripRv;

  public LayoutBannerStripBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView bannerStripRv) {
    this.rootView = rootView;
    this.bannerStripRv = bannerStripRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerStripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind then casts to
    // ConstraintLayout. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_banner_strip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerStripBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.banner_strip_rv;
      RecyclerView bannerStripRv = ViewBindings.findChildViewById(rootView, id);
      if (bannerStripRv == null) {
        break missingId;
      }

      return new LayoutBannerStripBinding((ConstraintLayout) rootView, bannerStripRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
