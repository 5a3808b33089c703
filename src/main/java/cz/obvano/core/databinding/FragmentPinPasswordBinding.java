/*
 * Gives typed access to the views of the PIN / password screen layout. bind takes a root that is
 * already inflated and looks up six children by id in a fixed order. It passes them, with the
 * root, to the constructor. There is no inflate method, so the caller must do the inflating. The
 * first child not found stops the lookup and raises a NullPointerException naming its resource. An
 * instance holds only final references, so it stays tied to the one view tree it was bound to.
 */
package cz.obvano.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import cz.obvano.core.R;
import cz.obvano.core.ui.LoadingButton;

public final class FragmentPinPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This view is not looked up: bind passes the root itself here, so container and rootView are
   * the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LoadingButton pinPasswordContinueBtn;

  @NonNull
  public final TextView pinPasswordForgotten;

  @NonNull
  public final ImageView pinPasswordIcon;

  @NonNull
  public final TextInputLayout pinPasswordInput;

  @NonNull
  public final TextInputEditText pinPasswordInputEd;

  @NonNull
  public final TextView pinPasswordTitle;

  public FragmentPinPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull LoadingButton pinPasswordContinueBtn, @NonNull TextView pinPasswordForgotten,
      @NonNull ImageView pinPasswordIcon, @NonNull TextInputLayout pinPasswordInput,
      @NonNull TextInputEditText pinPasswordInputEd, @NonNull TextView pinPasswordTitle) {
    this.rootView = rootView;
    this.container = container;
    this.pinPasswordContinueBtn = pinPasswordContinueBtn;
    this.pinPasswordForgotten = pinPasswordForgotten;
    this.pinPasswordIcon = pinPasswordIcon;
    this.pinPasswordInput = pinPasswordInput;
    this.pinPasswordInputEd = pinPasswordInputEd;
    this.pinPasswordTitle = pinPasswordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects a view already inflated from this layout. The root must be a ConstraintLayout, or the
   * casts in the return throw ClassCastException.
   */
  @NonNull
  public static FragmentPinPasswordBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // A lookup that returns null breaks out of this block to the throw below and skips the
    // remaining lookups. The return runs only when all six views are found.
    missingId: {
      id = R.id.pin_password_continue_btn;
      LoadingButton pinPasswordContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (pinPasswordContinueBtn == null) {
        break missingId;
      }

      id = R.id.pin_password_forgotten;
      TextView pinPasswordForgotten = ViewBindings.findChildViewById(rootView, id);
      if (pinPasswordForgotten == null) {
        break missingId;
      }

      id = R.id.pin_password_icon;
      ImageView pinPasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinPasswordIcon == null) {
        break missingId;
      }

      id = R.id.pin_password_input;
      TextInputLayout pinPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (pinPasswordInput == null) {
        break missingId;
      }

      id = R.id.pin_password_input_ed;
      TextInputEditText pinPasswordInputEd = ViewBindings.findChildViewById(rootView, id);
      if (pinPasswordInputEd == null) {
        break missingId;
      }

      id = R.id.pin_password_title;
      TextView pinPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (pinPasswordTitle == null) {
        break missingId;
      }

      return new FragmentPinPasswordBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
          pinPasswordContinueBtn, pinPasswordForgotten, pinPasswordIcon, pinPasswordInput,
          pinPasswordInputEd, pinPasswordTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name. If only the title is
    // absent, for example, the message ends in id/pin_password_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
