/*
 * Gives typed access to a profile item: the constraint-layout root, the avatar image, an edit
 * overlay view, the lock icon and the name text. Callers either inflate the layout through
 * inflate, which passes the new root to bind, or bind a view they already hold. bind finds each
 * child by id and returns only when all four exist.
 */
package app.core;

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

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  /**
   * Typed only as View, so callers get no widget methods on it without a cast.
   */
  @NonNull
  public final View editLayer;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView name;

  public ItemProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView avatar, @NonNull View editLayer, @NonNull ImageView lock, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.editLayer = editLayer;
    this.lock = lock;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and attached by hand only when asked; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Reached only if the avatar was found; a missing edit_layer makes the exception name
      // edit_layer, and lock and name stay unchecked.
      id = R.id.edit_layer;
      View editLayer = ViewBindings.findChildViewById(rootView, id);
      if (editLayer == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemProfileBinding((ConstraintLayout) rootView, avatar, editLayer, lock, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
