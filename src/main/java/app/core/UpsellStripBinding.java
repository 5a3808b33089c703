/*
 * Wraps the upsell strip layout: a ConstraintLayout root holding a button and two text views, kept
 * as final fields for direct access. inflate builds the layout and then passes its root to bind.
 * bind finds each child by id and builds the holder, or throws a NullPointerException naming the
 * first id it could not find.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UpsellStripBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button upsellStripBtn;

  @NonNull
  public final TextView upsellStripNote;

  @NonNull
  public final TextView upsellStripTitle;

  public UpsellStripBinding(@NonNull ConstraintLayout rootView, @NonNull Button upsellStripBtn, @NonNull TextView upsellStripNote, @NonNull TextView upsellStripTitle) {
    this.rootView = rootView;
    this.upsellStripBtn = upsellStripBtn;
    this.upsellStripNote = upsellStripNote;
    this.upsellStripTitle = upsellStripTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpsellStripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching and then adding the view by hand makes the returned root the
    // layout's own top view rather than the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_upsell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpsellStripBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // The lookups run in the order button, note, title. If several views are absent, only the
    // first one checked is reported.
    missingId: {
      id = R.id.upsell_strip_btn;
      Button upsellStripBtn = ViewBindings.findChildViewById(rootView, id);
      if (upsellStripBtn == null) {
        break missingId;
      }

      id = R.id.upsell_strip_note;
      TextView upsellStripNote = ViewBindings.findChildViewById(rootView, id);
      if (upsellStripNote == null) {
        break missingId;
      }

      id = R.id.upsell_strip_title;
      TextView upsellStripTitle = ViewBindings.findChildViewById(rootView, id);
      if (upsellStripTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws.
      return new UpsellStripBinding((ConstraintLayout) rootView, upsellStripBtn, upsellStripNote, upsellStripTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
