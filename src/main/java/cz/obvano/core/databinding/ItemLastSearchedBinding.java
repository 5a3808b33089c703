/*
 * Binds one row layout that holds a text, a delete icon and a divider under a ConstraintLayout
 * root. inflate creates the row from item_last_searched and passes it to bind. bind looks up the
 * three children in the order divider, delete, text. It throws a NullPointerException naming the
 * first one that is absent. The returned binding keeps all four views as final fields.
 */
package cz.obvano.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.obvano.core.R;

public final class ItemLastSearchedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView lastSearchedDelete;

  @NonNull
  public final TextView lastSearchedText;

  public ItemLastSearchedBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull ImageView lastSearchedDelete, @NonNull TextView lastSearchedText) {
    this.rootView = rootView;
    this.divider = divider;
    this.lastSearchedDelete = lastSearchedDelete;
    this.lastSearchedText = lastSearchedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The view is inflated with attachToParent false and added by hand only when requested, so the
   * parent's layout params apply either way. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemLastSearchedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_last_searched, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastSearchedBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.divider;
      // divider is typed as a plain View, so a view of any class with this id is accepted here.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.last_searched_delete;
      ImageView lastSearchedDelete = ViewBindings.findChildViewById(rootView, id);
      if (lastSearchedDelete == null) {
        break missingId;
      }

      id = R.id.last_searched_text;
      TextView lastSearchedText = ViewBindings.findChildViewById(rootView, id);
      if (lastSearchedText == null) {
        break missingId;
      }

      // The root itself is not looked up. It is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new ItemLastSearchedBinding((ConstraintLayout) rootView, divider, lastSearchedDelete, lastSearchedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
