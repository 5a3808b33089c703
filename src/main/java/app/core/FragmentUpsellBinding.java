/*
 * Binds the subscription upsell screen, whose root is a CoordinatorLayout. bind looks up seven ids
 * in a fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names it. One of those views, appBarLayout, is required but not kept. The root is passed to the
 * constructor twice, as rootView and as container.
 */
package app.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.mazenrashed.dotsindicator.DotsIndicator;
import cz.obvano.core.ui.LoadingButton;

public final class FragmentUpsellBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * The root itself: bind looks nothing up for container and passes the same CoordinatorLayout it
   * passes as rootView.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final LoadingButton subscriptionBtn;

  @NonNull
  public final DotsIndicator subscriptionListDotsIndicator;

  @NonNull
  public final RecyclerView subscriptionListRv;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTv;

  /**
   * Assigns the views without checking them, so only bind enforces that they exist.
   */
  public FragmentUpsellBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout container, @NonNull FrameLayout progress, @NonNull LoadingButton subscriptionBtn, @NonNull DotsIndicator subscriptionListDotsIndicator, @NonNull RecyclerView subscriptionListRv, @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTv) {
    this.rootView = rootView;
    this.container = container;
    this.progress = progress;
    this.subscriptionBtn = subscriptionBtn;
    this.subscriptionListDotsIndicator = subscriptionListDotsIndicator;
    this.subscriptionListRv = subscriptionListRv;
    this.toolbar = toolbar;
    this.toolbarTv = toolbarTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpsellBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      // appBarLayout must be present for binding to succeed even though no field holds it.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.subscription_btn;
      // The LoadingButton class comes from the imported cz.obvano.core.ui package; a view with
      // this id of another type would fail at this assignment instead of reaching the null check.
      LoadingButton subscriptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBtn == null) {
        break missingId;
      }

      id = R.id.subscription_list_dots_indicator;
      DotsIndicator subscriptionListDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionListDotsIndicator == null) {
        break missingId;
      }

      id = R.id.subscription_list_rv;
      RecyclerView subscriptionListRv = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionListRv == null) {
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

      // Both CoordinatorLayout casts act on the same root, so a root of another type throws
      // ClassCastException here, after all seven lookups have passed.
      return new FragmentUpsellBinding((CoordinatorLayout) rootView, (CoordinatorLayout) rootView, progress, subscriptionBtn, subscriptionListDotsIndicator, subscriptionListRv, toolbar, toolbarTv);
    }
    // For a missing toolbar_tv, for example, the message ends in ":id/toolbar_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
