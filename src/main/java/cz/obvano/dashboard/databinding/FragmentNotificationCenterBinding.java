/*
 * Binds the notification center layout: a LinearLayout root holding a toolbar, a ProgressBar, a
 * NestedScrollView and an inner container LinearLayout. bind checks the four children in nested
 * ifs and updates id before each lookup, so the throw at the end names the first one missing. The
 * root is cast only after all four children are found.
 */
package cz.obvano.dashboard.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.obvano.dashboard.R;

public final class FragmentNotificationCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout notificationCenterContainer;

  @NonNull
  public final NestedScrollView notificationCenterScroll;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final Toolbar toolbar;

  public FragmentNotificationCenterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout notificationCenterContainer, @NonNull NestedScrollView notificationCenterScroll, @NonNull ProgressBar progressbar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.notificationCenterContainer = notificationCenterContainer;
    this.notificationCenterScroll = notificationCenterScroll;
    this.progressbar = progressbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Looks up each view in a fixed order; the first one missing names itself in the exception. */
  @NonNull
  public static FragmentNotificationCenterBinding bind(@NonNull View rootView) {
    // The order is container, scroll, progressbar, toolbar. A layout that lacks only the toolbar
    // passes three checks and then fails with a message naming toolbar.
    int id = R.id.notification_center_container;
    LinearLayout notificationCenterContainer = ViewBindings.findChildViewById(rootView, id);
    if (notificationCenterContainer != null) {
      id = R.id.notification_center_scroll;
      NestedScrollView notificationCenterScroll = ViewBindings.findChildViewById(rootView, id);
      if (notificationCenterScroll != null) {
        id = R.id.progressbar;
        ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
        if (progressbar != null) {
          id = R.id.toolbar;
          Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
          if (toolbar != null) {
            // A root that is not a LinearLayout throws ClassCastException here, and only after all
            // four lookups have succeeded.
            return new FragmentNotificationCenterBinding((LinearLayout) rootView, notificationCenterContainer, notificationCenterScroll, progressbar, toolbar);
          }
        }
      }
    }
    // Only a fall-through from a failed check reaches this line. getResourceName gives the
    // package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
