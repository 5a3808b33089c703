/*
 * Typed references to the registration form: the name, e-mail and password input layouts with
 * their edit texts, the rules and news-agreement checkboxes with their separate texts, and the
 * continue button. bind resolves eleven ids in a fixed order under the root, and either builds the
 * binding or throws a NullPointerException naming the first id not found. The e-mail input layout
 * is reachable under two field names, registrationEmail and inputEmail, which hold the same view.
 */
package cz.obvano.login.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import cz.obvano.core.ui.LoadingButton;
import cz.obvano.login.R;

public final class FragmentRegistrationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Never looked up by id; bind fills it with the root view itself, so container and rootView are
   * one object.
   */
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final LoadingButton registrationContinueBtn;
  @NonNull
  public final TextInputLayout registrationEmail;
  @NonNull
  public final TextInputEditText registrationEmailEd;
  @NonNull
  public final TextInputLayout registrationName;
  @NonNull
  public final TextInputEditText registrationNameEd;
  @NonNull
  public final CheckBox registrationNewsAgreement;
  @NonNull
  public final TextView registrationNewsAgreementText;
  @NonNull
  public final TextInputLayout registrationPassword;
  @NonNull
  public final TextInputEditText registrationPasswordEd;
  @NonNull
  public final CheckBox registrationRules;
  @NonNull
  public final TextView registrationRulesText;
  /** The e-mail field under the name the registration screen's runnables read it by (registration_email). */
  @NonNull
  public final TextInputLayout inputEmail;
  /**
   * Takes thirteen views; inputEmail has no parameter of its own and is filled from
   * registrationEmail.
   */
  public FragmentRegistrationBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull LoadingButton registrationContinueBtn, @NonNull TextInputLayout registrationEmail, @NonNull TextInputEditText registrationEmailEd, @NonNull TextInputLayout registrationName, @NonNull TextInputEditText registrationNameEd, @NonNull CheckBox registrationNewsAgreement, @NonNull TextView registrationNewsAgreementText, @NonNull TextInputLayout registrationPassword, @NonNull TextInputEditText registrationPasswordEd, @NonNull CheckBox registrationRules, @NonNull TextView registrationRulesText) {
    this.rootView = rootView;
    this.container = container;
    this.registrationContinueBtn = registrationContinueBtn;
    this.registrationEmail = registrationEmail;
    this.registrationEmailEd = registrationEmailEd;
    this.registrationName = registrationName;
    this.registrationNameEd = registrationNameEd;
    this.registrationNewsAgreement = registrationNewsAgreement;
    this.registrationNewsAgreementText = registrationNewsAgreementText;
    this.registrationPassword = registrationPassword;
    this.registrationPasswordEd = registrationPasswordEd;
    this.registrationRules = registrationRules;
    this.registrationRulesText = registrationRulesText;
    // Both fields point at the one view, so text, error or visibility set through either field
    // shows on the same e-mail layout.
    this.inputEmail = registrationEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id still set, so the checks' order decides which id is
    // reported; with registration_name and registration_rules both missing, the message names
    // registration_name.
    missingId: {
      id = R.id.registration_continue_btn;
      LoadingButton registrationContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (registrationContinueBtn == null) {
        break missingId;
      }

      id = R.id.registration_email;
      TextInputLayout registrationEmail = ViewBindings.findChildViewById(rootView, id);
      if (registrationEmail == null) {
        break missingId;
      }

      id = R.id.registration_email_ed;
      TextInputEditText registrationEmailEd = ViewBindings.findChildViewById(rootView, id);
      if (registrationEmailEd == null) {
        break missingId;
      }

      id = R.id.registration_name;
      TextInputLayout registrationName = ViewBindings.findChildViewById(rootView, id);
      if (registrationName == null) {
        break missingId;
      }

      id = R.id.registration_name_ed;
      TextInputEditText registrationNameEd = ViewBindings.findChildViewById(rootView, id);
      if (registrationNameEd == null) {
        break missingId;
      }

      id = R.id.registration_news_agreement;
      // The lookup result is cast to CheckBox on assignment, so a view of another class under this
      // id throws ClassCastException instead of reaching the missing-id error.
      CheckBox registrationNewsAgreement = ViewBindings.findChildViewById(rootView, id);
      if (registrationNewsAgreement == null) {
        break missingId;
      }

      id = R.id.registration_news_agreement_text;
      TextView registrationNewsAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (registrationNewsAgreementText == null) {
        break missingId;
      }

      id = R.id.registration_password;
      TextInputLayout registrationPassword = ViewBindings.findChildViewById(rootView, id);
      if (registrationPassword == null) {
        break missingId;
      }

      id = R.id.registration_password_ed;
      TextInputEditText registrationPasswordEd = ViewBindings.findChildViewById(rootView, id);
      if (registrationPasswordEd == null) {
        break missingId;
      }

      id = R.id.registration_rules;
      CheckBox registrationRules = ViewBindings.findChildViewById(rootView, id);
      if (registrationRules == null) {
        break missingId;
      }

      id = R.id.registration_rules_text;
      TextView registrationRulesText = ViewBindings.findChildViewById(rootView, id);
      if (registrationRulesText == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; several share a type, so a
      // swap such as registrationRules with registrationNewsAgreement, both CheckBox, still
      // compiles but wires the wrong view.
      return new FragmentRegistrationBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
          registrationContinueBtn, registrationEmail, registrationEmailEd, registrationName, registrationNameEd, registrationNewsAgreement, registrationNewsAgreementText, registrationPassword, registrationPasswordEd, registrationRules, registrationRulesText);
    }
    // getResourceName gives the full package:id/name form of the id that failed, used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
