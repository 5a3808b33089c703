/*
 * Holds typed references to the notification-activation screen's root and its two buttons. bind
 * looks up the activate and not-now buttons under the given root, in that order. It throws a
 * NullPointerException naming the first id it cannot find, and otherwise builds the binding.
 * getRoot returns the same root that was given to bind.
 */
package cz.obvano.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import cz.obvano.login.R;

public final class FragmentActivateNotificationsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not looked up: bind passes the root itself here, so container and rootView are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton activateNotificationsActivate;

  @NonNull
  public final MaterialButton activateNotificationsNotNow;

  public FragmentActivateNotificationsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull MaterialButton activateNotificationsActivate, @NonNull MaterialButton activateNotificationsNotNow) {
    this.rootView = rootView;
    this.container = container;
    this.activateNotificationsActivate = activateNotificationsActivate;
    this.activateNotificationsNotNow = activateNotificationsNotNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivateNotificationsBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.activate_notifications_activate;
      MaterialButton activateNotificationsActivate = ViewBindings.findChildViewById(rootView, id);
      if (activateNotificationsActivate == null) {
        break missingId;
      }

      id = R.id.activate_notifications_not_now;
      MaterialButton activateNotificationsNotNow = ViewBindings.findChildViewById(rootView, id);
      if (activateNotificationsNotNow == null) {
        break missingId;
      }

      // Both casts apply to the one root view, so it must be a ConstraintLayout or this throws
      // ClassCastException.
      return new FragmentActivateNotificationsBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, activateNotificationsActivate, activateNotificationsNotNow);
    }
    // Reached only when a button lookup failed. The message carries the full resource name of that
    // button's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
