/*
 * Turns an already inflated profile form into typed final fields, one per required child view, so
 * callers reach each view without doing their own lookups. Instances come only from the static
 * bind, because the constructor is private. bind searches below the given root for each id in a
 * fixed order and stops at the first one not found, throwing a NullPointerException that names it.
 * Otherwise it casts the root to LinearLayout and builds the binding, and getRoot hands that root
 * back. All fields are final and set once, so a binding always holds the views it was built from.
 */
package cz.obvano.profile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cz.obvano.core.ui.LoadingButton;
import cz.obvano.core.ui.common.ProfileSettingItem;
import cz.obvano.profile.R;

/** Binding of fragment_create_profile, the profile form of profile creation and editing. */
public final class FragmentCreateProfileBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, unlike the child views, which are public
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView createProfileImage;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout createProfileBirthYear;

  @NonNull
  public final TextInputLayout createProfileGender;

  @NonNull
  public final ProfileSettingItem createProfilePin;

  /** The age restriction row under the create screen's name: the same view as createProfileAgeRestriction. */
  @NonNull
  public final ProfileSettingItem createProfileAge;

  @NonNull
  public final ProfileSettingItem createProfileAgeRestriction;

  @NonNull
  public final View divider3;

  @NonNull
  public final ProfileSettingItem createProfilePrivacy;

  @NonNull
  public final View divider4;

  @NonNull
  public final ProfileSettingItem createProfileDelete;

  @NonNull
  public final LoadingButton createProfileConsents;

  @NonNull
  public final LoadingButton saveButton;

  /**
   * Private, so bind is the only way to get an instance; it stores each reference as given and
   * checks nothing, leaving the non-null promise of the annotations to bind's lookups.
   */
  private FragmentCreateProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView createProfileImage, @NonNull TextInputEditText nameInput, @NonNull TextInputLayout createProfileBirthYear, @NonNull TextInputLayout createProfileGender, @NonNull ProfileSettingItem createProfilePin, @NonNull ProfileSettingItem createProfileAge, @NonNull ProfileSettingItem createProfileAgeRestriction, @NonNull View divider3, @NonNull ProfileSettingItem createProfilePrivacy, @NonNull View divider4, @NonNull ProfileSettingItem createProfileDelete, @NonNull LoadingButton createProfileConsents, @NonNull LoadingButton saveButton) {
    this.rootView = rootView;
    this.createProfileImage = createProfileImage;
    this.nameInput = nameInput;
    this.createProfileBirthYear = createProfileBirthYear;
    this.createProfileGender = createProfileGender;
    this.createProfilePin = createProfilePin;
    this.createProfileAge = createProfileAge;
    this.createProfileAgeRestriction = createProfileAgeRestriction;
    this.divider3 = divider3;
    this.createProfilePrivacy = createProfilePrivacy;
    this.divider4 = divider4;
    this.createProfileDelete = createProfileDelete;
    this.createProfileConsents = createProfileConsents;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object bind received, typed LinearLayout because bind cast it before construction.
    return rootView;
  }

  /**
   * The lookups use ViewBindings.findChildViewById, which searches only below rootView, so the
   * root itself never matches any of these ids.
   */
  @NonNull
  public static FragmentCreateProfileBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw after it, while success
    // returns from inside, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.create_profile_image;
      ImageView createProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (createProfileImage == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      // Example: with the image and name input present but no view under
      // create_profile_birth_year, the check below breaks with id still holding that id, and the
      // message ends with its resource name.
      id = R.id.create_profile_birth_year;
      TextInputLayout createProfileBirthYear = ViewBindings.findChildViewById(rootView, id);
      if (createProfileBirthYear == null) {
        break missingId;
      }

      id = R.id.create_profile_gender;
      TextInputLayout createProfileGender = ViewBindings.findChildViewById(rootView, id);
      if (createProfileGender == null) {
        break missingId;
      }

      id = R.id.create_profile_pin;
      ProfileSettingItem createProfilePin = ViewBindings.findChildViewById(rootView, id);
      if (createProfilePin == null) {
        break missingId;
      }

      id = R.id.create_profile_age_restriction;
      ProfileSettingItem createProfileAge = ViewBindings.findChildViewById(rootView, id);
      if (createProfileAge == null) {
        break missingId;
      }

      id = R.id.create_profile_age_restriction;
      ProfileSettingItem createProfileAgeRestriction = ViewBindings.findChildViewById(rootView, id);
      if (createProfileAgeRestriction == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.create_profile_privacy;
      ProfileSettingItem createProfilePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (createProfilePrivacy == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.create_profile_delete;
      ProfileSettingItem createProfileDelete = ViewBindings.findChildViewById(rootView, id);
      if (createProfileDelete == null) {
        break missingId;
      }

      id = R.id.create_profile_consents;
      LoadingButton createProfileConsents = ViewBindings.findChildViewById(rootView, id);
      if (createProfileConsents == null) {
        break missingId;
      }

      id = R.id.save_button;
      LoadingButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups found a view; a root that is not a LinearLayout
      // fails this cast with ClassCastException rather than the missing-view error.
      return new FragmentCreateProfileBinding((LinearLayout) rootView, createProfileImage, nameInput, createProfileBirthYear, createProfileGender, createProfilePin, createProfileAge, createProfileAgeRestriction, divider3, createProfilePrivacy, divider4, createProfileDelete, createProfileConsents, saveButton);
    }
    // getResourceName returns the full package:type/entry name, so the message points at the exact
    // id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
