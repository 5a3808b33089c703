/*
 * Binds the PIN creation screen's layout to typed fields. bind looks up, in order, the cancel
 * text, the deactivate text, the PinView and the new-PIN text under a ConstraintLayout root. It
 * passes them to the constructor, which keeps each in a final field. A missing view makes bind
 * throw with its resource name, and container is the root itself rather than a looked-up child.
 */
package cz.obvano.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.obvano.core.R;
import cz.obvano.core.ui.common.PinView;

public final class FragmentCreatePinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView deactivatePin;

  /**
   * PinView comes from the app's own ui package. The lookup result takes its type from the
   * assignment, so a view of another class at this id fails with ClassCastException.
   */
  @NonNull
  public final PinView pinview;

  @NonNull
  public final TextView setNewPin;

  public FragmentCreatePinBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn, @NonNull ConstraintLayout container, @NonNull TextView deactivatePin, @NonNull PinView pinview, @NonNull TextView setNewPin) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.container = container;
    this.deactivatePin = deactivatePin;
    this.pinview = pinview;
    this.setNewPin = setNewPin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePinBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.deactivate_pin;
      TextView deactivatePin = ViewBindings.findChildViewById(rootView, id);
      if (deactivatePin == null) {
        break missingId;
      }

      id = R.id.pinview;
      PinView pinview = ViewBindings.findChildViewById(rootView, id);
      if (pinview == null) {
        break missingId;
      }

      id = R.id.set_new_pin;
      TextView setNewPin = ViewBindings.findChildViewById(rootView, id);
      if (setNewPin == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as container, so both fields hold the
      // same ConstraintLayout.
      return new FragmentCreatePinBinding((ConstraintLayout) rootView, cancelBtn, (ConstraintLayout) rootView, deactivatePin, pinview, setNewPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
