/*
 * Binds the homepage layout: a CoordinatorLayout root with an app bar, a toolbar row, two
 * RecyclerViews, a SwipeRefreshLayout, a progress bar and several custom widgets. bind resolves
 * eleven children by id inside a labelled block. It breaks out at the first null, so id still
 * names the missing view for the NullPointerException message. The constructor is called only when
 * every lookup succeeds, with the root passed twice, as rootView and as container. There is no
 * inflate method, so the caller supplies a root already inflated from this layout.
 */
package cz.obvano.dashboard.databinding;

import android.view.View;
import cz.obvano.core.ui.PrimaProgressBar;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import cz.obvano.core.ui.NotificationBell;
import cz.obvano.dashboard.R;
import cz.obvano.dashboard.ui.widgets.DashboardFilterHeader;

public final class FragmentHomepageBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ShapeableImageView avatarIv;

  @NonNull
  public final RecyclerView channelRv;

  /**
   * This is the same object as rootView; bind does not search for it.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final DashboardFilterHeader dashboardFilterHeader;

  @NonNull
  public final ImageView gradientIv;

  @NonNull
  public final RecyclerView mainRv;

  @NonNull
  public final NotificationBell notifications;

  @NonNull
  public final ImageView primaLogo;

  @NonNull
  public final PrimaProgressBar progressbar;

  @NonNull
  public final SwipeRefreshLayout swipeParent;

  @NonNull
  public final LinearLayout toolbarParent;

  public FragmentHomepageBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull ShapeableImageView avatarIv, @NonNull RecyclerView channelRv, @NonNull CoordinatorLayout container, @NonNull DashboardFilterHeader dashboardFilterHeader, @NonNull ImageView gradientIv, @NonNull RecyclerView mainRv, @NonNull NotificationBell notifications, @NonNull ImageView primaLogo, @NonNull PrimaProgressBar progressbar, @NonNull SwipeRefreshLayout swipeParent, @NonNull LinearLayout toolbarParent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avatarIv = avatarIv;
    this.channelRv = channelRv;
    this.container = container;
    this.dashboardFilterHeader = dashboardFilterHeader;
    this.gradientIv = gradientIv;
    this.mainRv = mainRv;
    this.notifications = notifications;
    this.primaLogo = primaLogo;
    this.progressbar = progressbar;
    this.swipeParent = swipeParent;
    this.toolbarParent = toolbarParent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomepageBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      // The lookups run in this fixed order, and with several views missing only the first is
      // reported. If main_rv and toolbar_parent are both absent, the message names main_rv and the
      // later lookups never run.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      ShapeableImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.channel_rv;
      RecyclerView channelRv = ViewBindings.findChildViewById(rootView, id);
      if (channelRv == null) {
        break missingId;
      }

      id = R.id.dashboard_filter_header;
      // findChildViewById is generic. A view with this id but of another class therefore fails
      // with ClassCastException at the assignment, not with the missing-view exception. The same
      // holds for the other custom widget types below.
      DashboardFilterHeader dashboardFilterHeader = ViewBindings.findChildViewById(rootView, id);
      if (dashboardFilterHeader == null) {
        break missingId;
      }

      id = R.id.gradientIv;
      ImageView gradientIv = ViewBindings.findChildViewById(rootView, id);
      if (gradientIv == null) {
        break missingId;
      }

      id = R.id.main_rv;
      RecyclerView mainRv = ViewBindings.findChildViewById(rootView, id);
      if (mainRv == null) {
        break missingId;
      }

      id = R.id.notifications;
      NotificationBell notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.prima_logo;
      ImageView primaLogo = ViewBindings.findChildViewById(rootView, id);
      if (primaLogo == null) {
        break missingId;
      }

      id = R.id.progressbar;
      PrimaProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.swipe_parent;
      SwipeRefreshLayout swipeParent = ViewBindings.findChildViewById(rootView, id);
      if (swipeParent == null) {
        break missingId;
      }

      id = R.id.toolbar_parent;
      LinearLayout toolbarParent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarParent == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout twice, once for each parameter. A root of another
      // type throws ClassCastException before any binding is returned.
      return new FragmentHomepageBinding((CoordinatorLayout) rootView, appBarLayout, avatarIv, channelRv, (CoordinatorLayout) rootView, dashboardFilterHeader, gradientIv, mainRv, notifications, primaLogo, progressbar, swipeParent, toolbarParent);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
