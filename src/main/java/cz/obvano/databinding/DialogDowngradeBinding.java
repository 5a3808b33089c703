/*
 * Gives typed access to the downgrade dialog layout: a root ConstraintLayout holding four text
 * views and three material buttons. inflate builds the layout, optionally adds it to a parent, and
 * hands the root to bind. bind finds the seven children by id in a fixed order. It either passes
 * them all, with the cast root, to the constructor or throws, naming the first one missing.
 */
package cz.obvano.databinding;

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
import cz.obvano.R;

public final class DialogDowngradeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView currentTitleValue;

  @NonNull
  public final MaterialButton dialogCancel;

  @NonNull
  public final MaterialButton dialogContinue;

  @NonNull
  public final MaterialButton goToLight;

  @NonNull
  public final TextView newTarifStart;

  @NonNull
  public final TextView newTitleValue;

  @NonNull
  public final TextView titleText;

  public DialogDowngradeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView currentTitleValue, @NonNull MaterialButton dialogCancel, @NonNull MaterialButton dialogContinue, @NonNull MaterialButton goToLight, @NonNull TextView newTarifStart, @NonNull TextView newTitleValue, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.currentTitleValue = currentTitleValue;
    this.dialogCancel = dialogCancel;
    this.dialogContinue = dialogContinue;
    this.goToLight = goToLight;
    this.newTarifStart = newTarifStart;
    this.newTitleValue = newTitleValue;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDowngradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, because inflating with true returns
    // the parent instead of the layout's root and bind would receive the parent; the root is added
    // by hand below.
    View root = inflater.inflate(R.layout.dialog_downgrade, parent, false);
    // attachToParent true needs a non-null parent; with a null one, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDowngradeBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; only the return at
    // its end leaves the method normally.
    missingId: {
      id = R.id.current_title_value;
      TextView currentTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (currentTitleValue == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      MaterialButton dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_continue;
      MaterialButton dialogContinue = ViewBindings.findChildViewById(rootView, id);
      if (dialogContinue == null) {
        break missingId;
      }

      id = R.id.go_to_light;
      MaterialButton goToLight = ViewBindings.findChildViewById(rootView, id);
      if (goToLight == null) {
        break missingId;
      }

      id = R.id.new_tarif_start;
      TextView newTarifStart = ViewBindings.findChildViewById(rootView, id);
      if (newTarifStart == null) {
        break missingId;
      }

      id = R.id.new_title_value;
      TextView newTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (newTitleValue == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; a root that is not a ConstraintLayout
      // fails the cast with a ClassCastException instead of the missing-view error.
      return new DialogDowngradeBinding((ConstraintLayout) rootView, currentTitleValue, dialogCancel, dialogContinue, goToLight, newTarifStart, newTitleValue, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, for example one
    // ending in id/go_to_light when that button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
