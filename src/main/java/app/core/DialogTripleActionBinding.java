/*
 * Gives typed access to a three-button dialog layout: a title, a message, top, middle and bottom
 * MaterialButtons, and a ConstraintLayout that is both root and container. inflate builds
 * R.layout.dialog_triple_action and binds it. bind finds the five children by id and builds the
 * binding only if every one exists; otherwise it throws NullPointerException naming the first
 * missing id.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class DialogTripleActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton dialogActionBottom;

  @NonNull
  public final TextView dialogActionMessage;

  @NonNull
  public final MaterialButton dialogActionMiddle;

  @NonNull
  public final TextView dialogActionTitle;

  @NonNull
  public final MaterialButton dialogActionTop;

  /**
   * Parameters follow field order: root, container, bottom, message, middle, title, top.
   */
  public DialogTripleActionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull MaterialButton dialogActionBottom, @NonNull TextView dialogActionMessage, @NonNull MaterialButton dialogActionMiddle, @NonNull TextView dialogActionTitle, @NonNull MaterialButton dialogActionTop) {
    this.rootView = rootView;
    this.container = container;
    this.dialogActionBottom = dialogActionBottom;
    this.dialogActionMessage = dialogActionMessage;
    this.dialogActionMiddle = dialogActionMiddle;
    this.dialogActionTitle = dialogActionTitle;
    this.dialogActionTop = dialogActionTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the layout and adds it to parent only when attachToParent is true; parent must then be
   * non-null, as it is dereferenced.
   */
  @NonNull
  public static DialogTripleActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and calling addView afterwards lets parent supply layout params without
    // attaching, and keeps the inflated root as what bind receives.
    View root = inflater.inflate(R.layout.dialog_triple_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTripleActionBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Lookups go bottom, message, middle, title, top; when several are absent the error names the
    // first in that order.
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

      id = R.id.dialog_action_middle;
      MaterialButton dialogActionMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionMiddle == null) {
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

      // The same cast rootView fills both root and container, so a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new DialogTripleActionBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, dialogActionBottom, dialogActionMessage, dialogActionMiddle, dialogActionTitle, dialogActionTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
