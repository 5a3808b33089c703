/*
 * Gives typed access to the login layout's continue button, its forgot-password text, and the
 * e-mail and password input layouts with their inner edit texts. bind looks the six views up under
 * the given root in a fixed order and fails fast with a NullPointerException naming the first
 * missing id. On success the root fills both rootView and container, and every field is final and
 * set once in the constructor.
 */
package cz.obvano.login.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import cz.obvano.core.ui.LoadingButton;
import cz.obvano.login.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LoadingButton loginContinueBtn;

  @NonNull
  public final TextInputLayout loginEmail;

  @NonNull
  public final TextInputEditText loginEmailEd;

  @NonNull
  public final TextView loginForgotBtn;

  @NonNull
  public final TextInputLayout loginPassword;

  @NonNull
  public final TextInputEditText loginPasswordEd;

  /**
   * Takes the views in the same order bind passes them; each is marked non-null, and bind only
   * calls this after all six lookups succeed.
   */
  public FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull LoadingButton loginContinueBtn, @NonNull TextInputLayout loginEmail,
      @NonNull TextInputEditText loginEmailEd, @NonNull TextView loginForgotBtn,
      @NonNull TextInputLayout loginPassword, @NonNull TextInputEditText loginPasswordEd) {
    this.rootView = rootView;
    this.container = container;
    this.loginContinueBtn = loginContinueBtn;
    this.loginEmail = loginEmail;
    this.loginEmailEd = loginEmailEd;
    this.loginForgotBtn = loginForgotBtn;
    this.loginPassword = loginPassword;
    this.loginPasswordEd = loginPasswordEd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which id is reported when several are missing; with both
    // login_email and login_password absent, the message names login_email.
    missingId: {
      id = R.id.login_continue_btn;
      // The found view is cast to the declared type on assignment, so a view under this id of
      // another class throws ClassCastException rather than breaking to the error.
      LoadingButton loginContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginContinueBtn == null) {
        break missingId;
      }

      id = R.id.login_email;
      TextInputLayout loginEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.login_email_ed;
      TextInputEditText loginEmailEd = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailEd == null) {
        break missingId;
      }

      id = R.id.login_forgot_btn;
      TextView loginForgotBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotBtn == null) {
        break missingId;
      }

      id = R.id.login_password;
      TextInputLayout loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_password_ed;
      TextInputEditText loginPasswordEd = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordEd == null) {
        break missingId;
      }

      // The root stands in for container as well as rootView, and the cast assumes the layout's
      // root is a ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
          loginContinueBtn, loginEmail, loginEmailEd, loginForgotBtn, loginPassword, loginPasswordEd);
    }
    // Reached only through a break, with id set to the lookup that failed; getResourceName turns
    // it into a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
