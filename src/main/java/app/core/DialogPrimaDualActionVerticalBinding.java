/*
 * Gives typed access to a dialog with two stacked buttons: a title, a message, top and bottom
 * MaterialButtons, and a ConstraintLayout used as both root and container. bind finds the four
 * children by id and returns a binding only when each is found; otherwise it throws
 * NullPointerException naming the first missing id. getRoot returns that same root.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class DialogPrimaDualActionVerticalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton dialogActionBottom;

  @NonNull
  public final TextView dialogActionMessage;

  @NonNull
  public final TextView dialogActionTitle;

  @NonNull
  public final MaterialButton dialogActionTop;

  /**
   * Parameters follow field order: root, container, bottom, message, title, top.
   */
  public DialogPrimaDualActionVerticalBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull MaterialButton dialogActionBottom, @NonNull TextView dialogActionMessage, @NonNull TextView dialogActionTitle, @NonNull MaterialButton dialogActionTop) {
    this.rootView = rootView;
    this.container = container;
    this.dialogActionBottom = dialogActionBottom;
    this.dialogActionMessage = dialogActionMessage;
    this.dialogActionTitle = dialogActionTitle;
    this.dialogActionTop = dialogActionTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrimaDualActionVerticalBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Children are checked bottom, message, title, top, so if several are absent the error names
    // the earliest in this order.
    missingId: {
      id = R.id.dialog_action_bottom;
      MaterialButton dialogActionBottom = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionBottom == null) {
        break missingId;
      }

      id = R.id.dialog_action_message;
      TextView dialogActionMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionMessage == null) {
        break missingId;
      }

      id = R.id.dialog_action_title;
      TextView dialogActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionTitle == null) {
        break missingId;
      }

      id = R.id.dialog_action_top;
      MaterialButton dialogActionTop = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionTop == null) {
        break missingId;
      }

      // Both the root and the container arguments are the same cast rootView; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new DialogPrimaDualActionVerticalBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, dialogActionBottom, dialogActionMessage, dialogActionTitle, dialogActionTop);
    }
    // getResourceName turns the numeric id into its full resource name, in the package:id/name
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
