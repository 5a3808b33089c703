/*
 * Wraps a ConstraintLayout root with a single required MaterialButton, storing the root as both
 * rootView and container and the button in its own field.
 */
package cz.obvano.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import cz.obvano.profile.R;

public final class FragmentNielsenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton nielsenBtn;

  /**
   * Public and unchecked, so a binding made here directly need not come from this layout.
   */
  public FragmentNielsenBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull MaterialButton nielsenBtn) {
    this.rootView = rootView;
    this.container = container;
    this.nielsenBtn = nielsenBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNielsenBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // With one lookup there is one failure case: the message then always names the button's id.
    missingId: {
      id = R.id.nielsen_btn;
      MaterialButton nielsenBtn = ViewBindings.findChildViewById(rootView, id);
      if (nielsenBtn == null) {
        break missingId;
      }

      // The root is cast only after the button was found, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentNielsenBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, nielsenBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
