/*
 * Wraps a ConstraintLayout root holding a MaterialButton and a RecyclerView, resolved in bind with
 * a NullPointerException that names the first id not found. The root fills both rootView and
 * container.
 */
package cz.obvano.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import cz.obvano.profile.R;

public final class FragmentPickAvatarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton pickAvatarBtn;

  @NonNull
  public final RecyclerView pickAvatarRv;

  /**
   * Public; stores the arguments without checking that they belong to one layout.
   */
  public FragmentPickAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull MaterialButton pickAvatarBtn, @NonNull RecyclerView pickAvatarRv) {
    this.rootView = rootView;
    this.container = container;
    this.pickAvatarBtn = pickAvatarBtn;
    this.pickAvatarRv = pickAvatarRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickAvatarBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // The button is looked up first, so when both views are missing the message names
    // pick_avatar_btn.
    missingId: {
      id = R.id.pick_avatar_btn;
      MaterialButton pickAvatarBtn = ViewBindings.findChildViewById(rootView, id);
      if (pickAvatarBtn == null) {
        break missingId;
      }

      id = R.id.pick_avatar_rv;
      RecyclerView pickAvatarRv = ViewBindings.findChildViewById(rootView, id);
      if (pickAvatarRv == null) {
        break missingId;
      }

      // Reached only when both views were found; a root of another type then throws
      // ClassCastException at the cast.
      return new FragmentPickAvatarBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, pickAvatarBtn, pickAvatarRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
