/*
 * Binds the change password screen from an inflated root. Two TextInputLayout fields, a
 * LoadingButton and an e-mail TextView are looked up by id in order. The first absent view stops
 * the lookup, and bind throws a NullPointerException naming it. Otherwise the root
 * ConstraintLayout is used as both rootView and container.
 */
package cz.obvano.profile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import cz.obvano.core.ui.LoadingButton;
import cz.obvano.profile.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the root view again, because bind passes rootView in for this field too.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputLayout changePasswordCurrentPassword;

  @NonNull
  public final TextInputLayout changePasswordNewPassword;

  @NonNull
  public final LoadingButton changePasswordSave;

  @NonNull
  public final TextView email;

  public FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull TextInputLayout changePasswordCurrentPassword, @NonNull TextInputLayout changePasswordNewPassword, @NonNull LoadingButton changePasswordSave, @NonNull TextView email) {
    this.rootView = rootView;
    this.container = container;
    this.changePasswordCurrentPassword = changePasswordCurrentPassword;
    this.changePasswordNewPassword = changePasswordNewPassword;
    this.changePasswordSave = changePasswordSave;
    this.email = email;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.change_password_current_password;
      // findChildViewById is generic, so each result is typed by its assignment; a view with this
      // id but a different class fails with ClassCastException here.
      TextInputLayout changePasswordCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordCurrentPassword == null) {
        break missingId;
      }

      id = R.id.change_password_new_password;
      TextInputLayout changePasswordNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordNewPassword == null) {
        break missingId;
      }

      id = R.id.change_password_save;
      LoadingButton changePasswordSave = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordSave == null) {
        break missingId;
      }

      // email is checked last, so if both the save button and this view are absent, the message
      // names change_password_save.
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // The casts assume the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, changePasswordCurrentPassword, changePasswordNewPassword, changePasswordSave, email);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
