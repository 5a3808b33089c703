/*
 * Binds the horizontal strip layout of portrait items and gives typed access to its nine views.
 * The inflate methods build the layout and then call bind. bind looks up each of eight child views
 * by id, in a fixed order. It stops at the first id it cannot find and throws a
 * NullPointerException naming that id. Callers therefore get either a binding with every field set
 * or an exception.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field points at a view inside rootView, so the binding lives only as long as that view
 * tree. The fields are final, and the constructor sets them all.
 */
public final class PortraitStripBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View stripBackgroundGradient;

  @NonNull
  public final View stripBottomGradient;

  @NonNull
  public final View stripBtn;

  @NonNull
  public final RecyclerView stripRv;

  @NonNull
  public final TextView stripSubtitle;

  @NonNull
  public final TextView stripTitle;

  @NonNull
  public final View stripTopGradient;

  public PortraitStripBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull View stripBackgroundGradient, @NonNull View stripBottomGradient, @NonNull View stripBtn, @NonNull RecyclerView stripRv, @NonNull TextView stripSubtitle, @NonNull TextView stripTitle, @NonNull View stripTopGradient) {
    this.rootView = rootView;
    this.divider = divider;
    this.stripBackgroundGradient = stripBackgroundGradient;
    this.stripBottomGradient = stripBottomGradient;
    this.stripBtn = stripBtn;
    this.stripRv = stripRv;
    this.stripSubtitle = stripSubtitle;
    this.stripTitle = stripTitle;
    this.stripTopGradient = stripTopGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates the layout with the parent's layout params but does not attach it (a list item). */
  @NonNull
  public static PortraitStripBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Passing false means the caller, typically a RecyclerView adapter, adds the view itself
    // later.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static PortraitStripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed even when not attaching, so the inflater can build layout params for
    // the root from it. Attaching happens separately, through addView, only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_portrait_strip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, the same lookup runs. A layout without one of the required ids
    // fails here rather than later.
    return bind(root);
  }

  @NonNull
  public static PortraitStripBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // A break from this labeled block skips the return and falls through to the throw below. That
    // way each lookup needs only one null check and no duplicated error code.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.strip_background_gradient;
      View stripBackgroundGradient = ViewBindings.findChildViewById(rootView, id);
      if (stripBackgroundGradient == null) {
        break missingId;
      }

      id = R.id.strip_bottom_gradient;
      View stripBottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (stripBottomGradient == null) {
        break missingId;
      }

      id = R.id.strip_btn;
      View stripBtn = ViewBindings.findChildViewById(rootView, id);
      if (stripBtn == null) {
        break missingId;
      }

      id = R.id.strip_rv;
      // findChildViewById returns the type the variable asks for, so this variable declares the
      // view as a RecyclerView.
      RecyclerView stripRv = ViewBindings.findChildViewById(rootView, id);
      if (stripRv == null) {
        break missingId;
      }

      id = R.id.strip_subtitle;
      TextView stripSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (stripSubtitle == null) {
        break missingId;
      }

      id = R.id.strip_title;
      TextView stripTitle = ViewBindings.findChildViewById(rootView, id);
      if (stripTitle == null) {
        break missingId;
      }

      id = R.id.strip_top_gradient;
      View stripTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (stripTopGradient == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, since getRoot
      // promises that type.
      return new PortraitStripBinding((ConstraintLayout) rootView, divider, stripBackgroundGradient, stripBottomGradient, stripBtn, stripRv, stripSubtitle, stripTitle, stripTopGradient);
    }
    // getResourceName gives the id's full name in package:type/entry form, which makes the message
    // point at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
