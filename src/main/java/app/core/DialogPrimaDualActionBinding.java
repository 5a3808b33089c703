/*
 * Gives typed access to a two-button dialog layout: a title, a message, left and right
 * MaterialButtons, and a ConstraintLayout that serves as both root and container. bind looks the
 * four children up by id and builds the binding only when all are present. The first absent one
 * ends the lookups and is named in the thrown exception.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class DialogPrimaDualActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton dialogActionLeft;

  @NonNull
  public final TextView dialogActionMessage;

  @NonNull
  public final MaterialButton dialogActionRight;

  @NonNull
  public final TextView dialogActionTitle;

  /**
   * Parameters run message, title, container, root, left, right, which is not field order, so a
   * caller passing views positionally must follow this order as bind does.
   */
  public DialogPrimaDualActionBinding(@NonNull TextView dialogActionMessage, @NonNull TextView dialogActionTitle, @NonNull ConstraintLayout container, @NonNull ConstraintLayout rootView, @NonNull MaterialButton dialogActionLeft, @NonNull MaterialButton dialogActionRight) {
    this.rootView = rootView;
    this.container = container;
    this.dialogActionLeft = dialogActionLeft;
    this.dialogActionMessage = dialogActionMessage;
    this.dialogActionRight = dialogActionRight;
    this.dialogActionTitle = dialogActionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrimaDualActionBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Lookups go left, message, right, title; container is not looked up, as it is the root
    // itself.
    missingId: {
      id = R.id.dialog_action_left;
      MaterialButton dialogActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionLeft == null) {
        break missingId;
      }

      id = R.id.dialog_action_message;
      TextView dialogActionMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionMessage == null) {
        break missingId;
      }

      id = R.id.dialog_action_right;
      MaterialButton dialogActionRight = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionRight == null) {
        break missingId;
      }

      id = R.id.dialog_action_title;
      TextView dialogActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionTitle == null) {
        break missingId;
      }

      // rootView is cast once for each of the container and root arguments, so both fields refer
      // to the same view.
      return new DialogPrimaDualActionBinding(dialogActionMessage, dialogActionTitle, (ConstraintLayout) rootView, (ConstraintLayout) rootView, dialogActionLeft, dialogActionRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
