/*
 * Wraps the inflated empty-search strip layout, whose ConstraintLayout root is the only view it
 * binds; inflate builds the view and hands it to bind, which wraps that root.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EmptySearchStripBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public EmptySearchStripBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptySearchStripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the root takes the parent's layout params; when attachToParent is
    // set, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.layout_empty_search_strip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptySearchStripBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root to be a ConstraintLayout; any other view type throws
    // ClassCastException here.
    return new EmptySearchStripBinding((ConstraintLayout) rootView);
  }
}
