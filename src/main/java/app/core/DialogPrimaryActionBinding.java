/*
 * Gives typed access to a one-button dialog layout: an icon, a title, a message, one
 * MaterialButton, and a ConstraintLayout used as both root and container. bind finds the four
 * children by id under the root and builds the binding only when all are found. The first missing
 * one stops the search and is named in the NullPointerException it throws.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class DialogPrimaryActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton dialogAction;

  @NonNull
  public final TextView dialogActionMessage;

  @NonNull
  public final TextView dialogActionTitle;

  @NonNull
  public final ImageView icon;

  /**
   * Parameters run icon, message, title, root, container, action, which is not field order;
   * positional callers must keep to it, as bind does.
   */
  public DialogPrimaryActionBinding(@NonNull ImageView icon, @NonNull TextView dialogActionMessage, @NonNull TextView dialogActionTitle, @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull MaterialButton dialogAction) {
    this.rootView = rootView;
    this.container = container;
    this.dialogAction = dialogAction;
    this.dialogActionMessage = dialogActionMessage;
    this.dialogActionTitle = dialogActionTitle;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrimaryActionBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Lookups go action, message, title, icon, so when more than one is absent the error names the
    // first in that order.
    missingId: {
      id = R.id.dialog_action;
      MaterialButton dialogAction = ViewBindings.findChildViewById(rootView, id);
      if (dialogAction == null) {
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

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // rootView fills both the root and container slots after an unchecked cast, so a root that
      // is not a ConstraintLayout throws ClassCastException here.
      return new DialogPrimaryActionBinding(icon, dialogActionMessage, dialogActionTitle, (ConstraintLayout) rootView, (ConstraintLayout) rootView, dialogAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
