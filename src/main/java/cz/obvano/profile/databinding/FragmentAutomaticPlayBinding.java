/*
 * Binds the automatic play settings screen. It finds the three toggle rows inside an already
 * inflated root view and wraps each row in its own SettingsToggleBinding. bind looks the rows up
 * in a fixed order and stops at the first one missing, throwing with that view's resource name.
 * When all three are found, the root view itself is stored as both rootView and container.
 */
package cz.obvano.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.SettingsToggleBinding;
import cz.obvano.profile.R;

public final class FragmentAutomaticPlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SettingsToggleBinding itemSettingsAutoplayNext;

  @NonNull
  public final SettingsToggleBinding itemSettingsTrailerAutoplay;

  @NonNull
  public final SettingsToggleBinding itemSettingsVideoAutoplay;

  public FragmentAutomaticPlayBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull SettingsToggleBinding itemSettingsAutoplayNext, @NonNull SettingsToggleBinding itemSettingsTrailerAutoplay, @NonNull SettingsToggleBinding itemSettingsVideoAutoplay) {
    this.rootView = rootView;
    this.container = container;
    this.itemSettingsAutoplayNext = itemSettingsAutoplayNext;
    this.itemSettingsTrailerAutoplay = itemSettingsTrailerAutoplay;
    this.itemSettingsVideoAutoplay = itemSettingsVideoAutoplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout, or the casts in the return throw ClassCastException. Each
   * id is searched for among the views below rootView.
   */
  @NonNull
  public static FragmentAutomaticPlayBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.item_settings_autoplay_next;
      View itemSettingsAutoplayNextView = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsAutoplayNextView == null) {
        // Leaves the labelled block, skipping the remaining lookups and the return, and goes to
        // the throw below.
        break missingId;
      }
      // The row is an included layout, so its view is wrapped by SettingsToggleBinding rather than
      // stored directly.
      SettingsToggleBinding itemSettingsAutoplayNext = SettingsToggleBinding.bind(itemSettingsAutoplayNextView);

      id = R.id.item_settings_trailer_autoplay;
      View itemSettingsTrailerAutoplayView = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsTrailerAutoplayView == null) {
        break missingId;
      }
      SettingsToggleBinding itemSettingsTrailerAutoplay = SettingsToggleBinding.bind(itemSettingsTrailerAutoplayView);

      id = R.id.item_settings_video_autoplay;
      View itemSettingsVideoAutoplayView = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsVideoAutoplayView == null) {
        break missingId;
      }
      SettingsToggleBinding itemSettingsVideoAutoplay = SettingsToggleBinding.bind(itemSettingsVideoAutoplayView);

      return new FragmentAutomaticPlayBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, itemSettingsAutoplayNext, itemSettingsTrailerAutoplay, itemSettingsVideoAutoplay);
    }
    // The numeric id becomes its full resource name for the message; for example, a missing
    // trailer row gives a name ending in item_settings_trailer_autoplay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
