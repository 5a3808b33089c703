/*
 * Binds the forgotten password screen's layout to typed fields. bind finds the continue
 * LoadingButton, the email TextInputLayout and its TextInputEditText under a ConstraintLayout
 * root. The constructor stores them in final fields. Any missing view makes bind throw a
 * NullPointerException naming that view's resource, so a returned binding always has every field
 * set.
 */
package cz.obvano.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import cz.obvano.core.R;
import cz.obvano.core.ui.LoadingButton;

public final class FragmentForgottenPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LoadingButton forgottenPasswordContinueBtn;

  /**
   * The email field's wrapper, which shows the hint and any error; the typed text is read from
   * forgottenPasswordEmailEd below.
   */
  @NonNull
  public final TextInputLayout forgottenPasswordEmail;

  @NonNull
  public final TextInputEditText forgottenPasswordEmailEd;

  public FragmentForgottenPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull LoadingButton forgottenPasswordContinueBtn, @NonNull TextInputLayout forgottenPasswordEmail, @NonNull TextInputEditText forgottenPasswordEmailEd) {
    this.rootView = rootView;
    this.container = container;
    this.forgottenPasswordContinueBtn = forgottenPasswordContinueBtn;
    this.forgottenPasswordEmail = forgottenPasswordEmail;
    this.forgottenPasswordEmailEd = forgottenPasswordEmailEd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgottenPasswordBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      // The button comes first in the lookup order, so when several views are missing the message
      // names it.
      id = R.id.forgotten_password_continue_btn;
      LoadingButton forgottenPasswordContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordContinueBtn == null) {
        break missingId;
      }

      id = R.id.forgotten_password_email;
      TextInputLayout forgottenPasswordEmail = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordEmail == null) {
        break missingId;
      }

      // The edit text is found from the root, not from inside the wrapper, because
      // findChildViewById searches the whole tree below rootView.
      id = R.id.forgotten_password_email_ed;
      TextInputEditText forgottenPasswordEmailEd = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordEmailEd == null) {
        break missingId;
      }

      // The first two arguments are the same root, so container and rootView are one object.
      return new FragmentForgottenPasswordBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, forgottenPasswordContinueBtn, forgottenPasswordEmail, forgottenPasswordEmailEd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
