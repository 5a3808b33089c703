/*
 * Binds the email validation screen, whose root is a ConstraintLayout. bind looks up four required
 * children in a fixed order and throws a NullPointerException naming the first one that is
 * missing. Otherwise it passes all four, plus the root twice (as rootView and as container), to
 * the constructor.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import cz.obvano.core.ui.LoadingButton;

public final class FragmentValidateEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same ConstraintLayout as rootView, since bind passes the root for both parameters.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LoadingButton validateEmailCheck;

  @NonNull
  public final MaterialButton validateEmailOpenMail;

  @NonNull
  public final TextView validateEmailSendAgain;

  @NonNull
  public final TextView validateEmailSubtitle;

  /**
   * Does no checking of its own; the guarantee that all views exist comes only from bind.
   */
  public FragmentValidateEmailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull LoadingButton validateEmailCheck, @NonNull MaterialButton validateEmailOpenMail, @NonNull TextView validateEmailSendAgain, @NonNull TextView validateEmailSubtitle) {
    this.rootView = rootView;
    this.container = container;
    this.validateEmailCheck = validateEmailCheck;
    this.validateEmailOpenMail = validateEmailOpenMail;
    this.validateEmailSendAgain = validateEmailSendAgain;
    this.validateEmailSubtitle = validateEmailSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidateEmailBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Checks run from validate_email_check down to validate_email_subtitle; with the first and
      // last both missing, the message names validate_email_check.
      id = R.id.validate_email_check;
      LoadingButton validateEmailCheck = ViewBindings.findChildViewById(rootView, id);
      if (validateEmailCheck == null) {
        break missingId;
      }

      id = R.id.validate_email_open_mail;
      MaterialButton validateEmailOpenMail = ViewBindings.findChildViewById(rootView, id);
      if (validateEmailOpenMail == null) {
        break missingId;
      }

      id = R.id.validate_email_send_again;
      TextView validateEmailSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (validateEmailSendAgain == null) {
        break missingId;
      }

      id = R.id.validate_email_subtitle;
      TextView validateEmailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (validateEmailSubtitle == null) {
        break missingId;
      }

      // Every looked-up view becomes a field here, and the root is cast to ConstraintLayout twice,
      // throwing ClassCastException if the root is some other type.
      return new FragmentValidateEmailBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, validateEmailCheck, validateEmailOpenMail, validateEmailSendAgain, validateEmailSubtitle);
    }
    // getResourceName expands id into the package:type/name form, so a missing subtitle yields a
    // message ending in ":id/validate_email_subtitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
