/*
 * Gives typed access to the notification detail layout: a root LinearLayout holding a button, an
 * image, a nested scroll view, two text views and a toolbar. bind takes an already inflated root
 * and finds the six children by id. Only when all six are present does it pass them, with the cast
 * root, to the constructor. getRoot hands that same root back, and NotificationDetailFragment gets
 * its holder through bind.
 */
package cz.obvano.dashboard.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.obvano.dashboard.R;

public final class FragmentNotificationDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button detailButton;

  @NonNull
  public final ImageView detailImage;

  @NonNull
  public final NestedScrollView detailScroll;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the references as given, with no checks of its own; the non-null promise on each field
   * rests on bind, which calls this only after every lookup succeeded.
   */
  public FragmentNotificationDetailBinding(@NonNull LinearLayout rootView, @NonNull Button detailButton, @NonNull ImageView detailImage, @NonNull NestedScrollView detailScroll, @NonNull TextView detailText, @NonNull TextView detailTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.detailButton = detailButton;
    this.detailImage = detailImage;
    this.detailScroll = detailScroll;
    this.detailText = detailText;
    this.detailTitle = detailTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Looks up each view in a fixed order; the first one missing names itself in the exception. */
  @NonNull
  public static FragmentNotificationDetailBinding bind(@NonNull View rootView) {
    int id = R.id.detail_button;
    Button detailButton = ViewBindings.findChildViewById(rootView, id);
    if (detailButton != null) {
      id = R.id.detail_image;
      ImageView detailImage = ViewBindings.findChildViewById(rootView, id);
      if (detailImage != null) {
        id = R.id.detail_scroll;
        NestedScrollView detailScroll = ViewBindings.findChildViewById(rootView, id);
        if (detailScroll != null) {
          id = R.id.detail_text;
          TextView detailText = ViewBindings.findChildViewById(rootView, id);
          if (detailText != null) {
            id = R.id.detail_title;
            TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
            if (detailTitle != null) {
              id = R.id.toolbar;
              Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
              if (toolbar != null) {
                // The root is cast, not looked up, so a root that is not a LinearLayout fails here
                // with a ClassCastException rather than the missing-view error.
                return new FragmentNotificationDetailBinding((LinearLayout) rootView, detailButton, detailImage, detailScroll, detailText, detailTitle, toolbar);
              }
            }
          }
        }
      }
    }
    // Each id is assigned just before its lookup, and a failed lookup skips every later
    // assignment, so id here is the first view not found; getResourceName turns it into its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
