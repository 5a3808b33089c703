package cz.obvano.mine.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.obvano.mine.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final RecyclerView mineRv;

  @NonNull
  public final FrameLayout progressbar;

  @NonNull
  public final SwipeRefreshLayout swipeParent;

  public FragmentMineBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout container, @NonNull RecyclerView mineRv, @NonNull FrameLayout progressbar, @NonNull SwipeRefreshLayout swipeParent) {
    this.rootView = rootView;
    this.container = container;
    this.mineRv = mineRv;
    this.progressbar = progressbar;
    this.swipeParent = swipeParent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.mine_rv;
      RecyclerView mineRv = ViewBindings.findChildViewById(rootView, id);
      if (mineRv == null) {
        break missingId;
      }

      id = R.id.progressbar;
      FrameLayout progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.swipe_parent;
      SwipeRefreshLayout swipeParent = ViewBindings.findChildViewById(rootView, id);
      if (swipeParent == null) {
        break missingId;
      }

      return new FragmentMineBinding((CoordinatorLayout) rootView, (CoordinatorLayout) rootView, mineRv, progressbar, swipeParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
