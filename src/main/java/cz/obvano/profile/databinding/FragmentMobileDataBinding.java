/*
 * Wraps a CoordinatorLayout root whose only required child is an included row, exposed as its own
 * ItemSettingsMobileDataBinding rather than as a view. The root fills both rootView and container.
 */
package cz.obvano.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ItemSettingsMobileDataBinding;
import cz.obvano.profile.R;

public final class FragmentMobileDataBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout container;

  /**
   * A nested binding, so callers reach the row's views through its fields instead of through this
   * class.
   */
  @NonNull
  public final ItemSettingsMobileDataBinding mobileDataItem;

  public FragmentMobileDataBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout container, @NonNull ItemSettingsMobileDataBinding mobileDataItem) {
    this.rootView = rootView;
    this.container = container;
    this.mobileDataItem = mobileDataItem;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileDataBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.item_settings_mobile_data;
      // Only the include's outer view is checked here; whatever lies inside it is left to the
      // nested bind.
      View mobileDataItemView = ViewBindings.findChildViewById(rootView, id);
      if (mobileDataItemView == null) {
        break missingId;
      }
      // Runs only once the include was found; anything this call throws passes out of bind
      // unchanged, since only a null lookup leads to the throw below.
      ItemSettingsMobileDataBinding mobileDataItem = ItemSettingsMobileDataBinding.bind(mobileDataItemView);

      return new FragmentMobileDataBinding((CoordinatorLayout) rootView, (CoordinatorLayout) rootView, mobileDataItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
