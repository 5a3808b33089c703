/*
 * Holds typed references to the change-email layout's views, looked up once from an already
 * inflated root. bind finds the continue button and the e-mail input layout by id and builds the
 * binding, or throws naming the first id it could not find; the root ConstraintLayout also serves
 * as the container field.
 */
package cz.obvano.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import cz.obvano.login.R;

public final class FragmentChangeEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton changeEmailContinueBtn;

  @NonNull
  public final TextInputLayout changeEmailEmail;

  public FragmentChangeEmailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull MaterialButton changeEmailContinueBtn, @NonNull TextInputLayout changeEmailEmail) {
    this.rootView = rootView;
    this.container = container;
    this.changeEmailContinueBtn = changeEmailContinueBtn;
    this.changeEmailEmail = changeEmailEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeEmailBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id that
    // failed, so the error after the block names it; reaching the return means both views were
    // found.
    missingId: {
      id = R.id.change_email_continue_btn;
      MaterialButton changeEmailContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailContinueBtn == null) {
        break missingId;
      }

      id = R.id.change_email_email;
      TextInputLayout changeEmailEmail = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailEmail == null) {
        break missingId;
      }

      // The root is passed twice because it is both rootView and container; the cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentChangeEmailBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, changeEmailContinueBtn, changeEmailEmail);
    }
    // getResourceName gives the full name, of the form package:id/change_email_email, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
