/*
 * Binds the homepage filter bottom sheet layout: a LinearLayout root with a cancel icon, a
 * RecyclerView, a HorizontalSwitch and a title. bind nests one null check per child and sets id
 * just before each lookup. Falling out at any level therefore leaves id at the absent view and
 * reaches the shared throw. There is no inflate method, so the caller passes a view already built
 * from this layout.
 */
package cz.obvano.dashboard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.obvano.core.ui.HorizontalSwitch;
import cz.obvano.dashboard.R;

public final class BottomSheetHomepageFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView homepageFilterCancel;

  @NonNull
  public final RecyclerView homepageFilterRv;

  @NonNull
  public final HorizontalSwitch homepageFilterSwitch;

  @NonNull
  public final TextView homepageFilterTitle;

  public BottomSheetHomepageFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView homepageFilterCancel, @NonNull RecyclerView homepageFilterRv, @NonNull HorizontalSwitch homepageFilterSwitch, @NonNull TextView homepageFilterTitle) {
    this.rootView = rootView;
    this.homepageFilterCancel = homepageFilterCancel;
    this.homepageFilterRv = homepageFilterRv;
    this.homepageFilterSwitch = homepageFilterSwitch;
    this.homepageFilterTitle = homepageFilterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Looks up each view in a fixed order; the first one missing names itself in the exception. */
  @NonNull
  public static BottomSheetHomepageFilterBinding bind(@NonNull View rootView) {
    // The lookup order is cancel, list, switch, title. If both the list and the title are missing,
    // the exception names homepage_filter_rv, because the title is never looked up.
    int id = R.id.homepage_filter_cancel;
    ImageView homepageFilterCancel = ViewBindings.findChildViewById(rootView, id);
    if (homepageFilterCancel != null) {
      id = R.id.homepage_filter_rv;
      RecyclerView homepageFilterRv = ViewBindings.findChildViewById(rootView, id);
      if (homepageFilterRv != null) {
        id = R.id.homepage_filter_switch;
        HorizontalSwitch homepageFilterSwitch = ViewBindings.findChildViewById(rootView, id);
        if (homepageFilterSwitch != null) {
          id = R.id.homepage_filter_title;
          TextView homepageFilterTitle = ViewBindings.findChildViewById(rootView, id);
          if (homepageFilterTitle != null) {
            // The root is cast to LinearLayout only after all children are found, so a wrong root
            // type fails with ClassCastException only when every id is present.
            return new BottomSheetHomepageFilterBinding((LinearLayout) rootView, homepageFilterCancel, homepageFilterRv, homepageFilterSwitch, homepageFilterTitle);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
