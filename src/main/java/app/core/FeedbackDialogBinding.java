/*
 * Binds the feedback dialog's inflated layout to typed fields. bind looks up the input and title
 * views under the given root and returns a binding holding them. If either view is absent, it
 * throws a NullPointerException that names the missing view's resource.
 */
package app.core;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedbackDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText feedbackInput;

  @NonNull
  public final TextView title;

  public FeedbackDialogBinding(@NonNull ConstraintLayout rootView, @NonNull EditText feedbackInput, @NonNull TextView title) {
    this.rootView = rootView;
    this.feedbackInput = feedbackInput;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackDialogBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.feedback_input;
      EditText feedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInput == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast needs the root to be a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new FeedbackDialogBinding((ConstraintLayout) rootView, feedbackInput, title);
    }
    // Runs only on the break path, turning the id of the missing view into its resource name for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
