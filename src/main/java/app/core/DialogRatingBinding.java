/*
 * Gives typed access to a rating dialog's views: a ConstraintLayout root, a title and subtitle, a
 * RatingBar, a text input, a problems LinearLayout and three MaterialButtons (action, bottom,
 * rate). inflate creates the layout from R.layout.dialog_rating and binds it. bind finds all eight
 * children by id and returns a binding only when each exists; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton bottomAction;

  @NonNull
  public final TextInputLayout input;

  @NonNull
  public final LinearLayout problems;

  @NonNull
  public final MaterialButton rateButton;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public DialogRatingBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionButton, @NonNull MaterialButton bottomAction, @NonNull TextInputLayout input, @NonNull LinearLayout problems, @NonNull MaterialButton rateButton, @NonNull RatingBar rating, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bottomAction = bottomAction;
    this.input = input;
    this.problems = problems;
    this.rateButton = rateButton;
    this.rating = rating;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the dialog_rating layout and optionally adds it to parent; parent may be null only
   * when attachToParent is false, since it is dereferenced otherwise.
   */
  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and adding by hand afterwards lets parent supply layout
    // params when given, and bind always receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Children are checked in this order: action button, bottom action, input, problems, rate
    // button, rating, subtitle, title.
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.bottom_action;
      MaterialButton bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }

      id = R.id.input;
      TextInputLayout input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.problems;
      LinearLayout problems = ViewBindings.findChildViewById(rootView, id);
      if (problems == null) {
        break missingId;
      }

      id = R.id.rate_button;
      MaterialButton rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast unchecked to ConstraintLayout; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new DialogRatingBinding((ConstraintLayout) rootView, actionButton, bottomAction, input, problems, rateButton, rating, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With eight lookups, only the first absent view is reported; adding it back may reveal the
    // next one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
