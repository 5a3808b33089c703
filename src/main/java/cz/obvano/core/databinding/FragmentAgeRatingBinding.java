/*
 * Binds the age rating screen's layout to typed fields. bind finds the ratings list and the
 * continue button under a ConstraintLayout root and throws with the missing view's resource name
 * if either is absent. The constructor stores the views in final fields for the screen's code to
 * read.
 */
package cz.obvano.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import cz.obvano.core.R;

public final class FragmentAgeRatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ageRatings;

  /**
   * container is the root itself, not a separate child: bind passes the same rootView for both
   * fields.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton createProfileContinueBtn;

  public FragmentAgeRatingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ageRatings, @NonNull ConstraintLayout container, @NonNull MaterialButton createProfileContinueBtn) {
    this.rootView = rootView;
    this.ageRatings = ageRatings;
    this.container = container;
    this.createProfileContinueBtn = createProfileContinueBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgeRatingBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.age_ratings;
      LinearLayout ageRatings = ViewBindings.findChildViewById(rootView, id);
      if (ageRatings == null) {
        break missingId;
      }

      // The button is looked up only after the ratings list is found, so when both are missing the
      // message names the list.
      id = R.id.create_profile_continue_btn;
      MaterialButton createProfileContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (createProfileContinueBtn == null) {
        break missingId;
      }

      // Both ConstraintLayout casts apply to one view, so a root of another type fails with
      // ClassCastException once both children are found.
      return new FragmentAgeRatingBinding((ConstraintLayout) rootView, ageRatings, (ConstraintLayout) rootView, createProfileContinueBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
