/*
 * Binds the large strip layout. inflate builds the view tree detached from the parent and then
 * hands its root to bind. bind looks up the single RecyclerView by id and wraps the root and the
 * list in a binding. A missing child makes bind throw a NullPointerException that names the
 * resource, so a mismatch between layout and binding shows up as soon as the binding is made.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LargeStripBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView largeStripRv;

  public LargeStripBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView largeStripRv) {
    this.rootView = rootView;
    this.largeStripRv = largeStripRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LargeStripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached and added by hand, so bind gets the layout's own root rather
    // than the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_large_strip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LargeStripBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.large_strip_rv;
      RecyclerView largeStripRv = ViewBindings.findChildViewById(rootView, id);
      if (largeStripRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new LargeStripBinding((ConstraintLayout) rootView, largeStripRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
