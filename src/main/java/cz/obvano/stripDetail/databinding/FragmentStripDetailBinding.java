/*
 * Holds typed references to the views of a strip detail layout: a CoordinatorLayout root, which is
 * also exposed as container, plus the list, its swipe-refresh parent, the toolbar and the
 * toolbar's text. bind looks each child up by id in a fixed order and stops at the first one it
 * does not find. In that case it throws a NullPointerException naming that id's resource.
 * Otherwise it builds the binding once, with all six references set.
 */
package cz.obvano.stripDetail.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import cz.obvano.stripDetail.R;

public final class FragmentStripDetailBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * This is the same CoordinatorLayout object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final RecyclerView stripDetailRv;

  @NonNull
  public final SwipeRefreshLayout swipeParent;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTv;

  public FragmentStripDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout container, @NonNull RecyclerView stripDetailRv, @NonNull SwipeRefreshLayout swipeParent, @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTv) {
    this.rootView = rootView;
    this.container = container;
    this.stripDetailRv = stripDetailRv;
    this.swipeParent = swipeParent;
    this.toolbar = toolbar;
    this.toolbarTv = toolbarTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a CoordinatorLayout, or the casts in the return throw ClassCastException. The
   * checks run in the order strip_detail_rv, swipe_parent, toolbar, toolbar_tv. So if both the
   * toolbar and its text are absent, only toolbar is named.
   */
  @NonNull
  public static FragmentStripDetailBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.strip_detail_rv;
      RecyclerView stripDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (stripDetailRv == null) {
        break missingId;
      }

      id = R.id.swipe_parent;
      SwipeRefreshLayout swipeParent = ViewBindings.findChildViewById(rootView, id);
      if (swipeParent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_tv;
      TextView toolbarTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTv == null) {
        break missingId;
      }

      return new FragmentStripDetailBinding((CoordinatorLayout) rootView, (CoordinatorLayout) rootView, stripDetailRv, swipeParent, toolbar, toolbarTv);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, for example
    // one ending in id/toolbar, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
