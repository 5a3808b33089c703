/*
 * Holds the views of a notification bell layout: a FrameLayout root, an icon FrameLayout and a
 * TextView for the count. bind looks both children up under the given root, and getRoot hands the
 * root back as the binding's view.
 */
package app.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationBellBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout icon;

  @NonNull
  public final TextView number;

  public NotificationBellBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout icon, @NonNull TextView number) {
    this.rootView = rootView;
    this.icon = icon;
    this.number = number;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBellBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // The icon is looked up before the number, so when both are absent the exception names the
    // icon.
    missingId: {
      id = R.id.icon;
      FrameLayout icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout throws
      // ClassCastException here.
      return new NotificationBellBinding((FrameLayout) rootView, icon, number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
