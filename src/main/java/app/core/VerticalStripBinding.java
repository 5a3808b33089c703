/*
 * Binds the vertical strip layout, a ConstraintLayout root holding one RecyclerView. inflate
 * creates the layout without attaching it, adds it to parent only when asked, then hands the root
 * to bind. bind looks the RecyclerView up by id and throws with the id's resource name if it is
 * absent.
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

public final class VerticalStripBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView verticalStripRv;

  public VerticalStripBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView verticalStripRv) {
    this.rootView = rootView;
    this.verticalStripRv = verticalStripRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalStripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself rather than parent, which
    // is what bind needs. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_vertical_strip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalStripBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.vertical_strip_rv;
      RecyclerView verticalStripRv = ViewBindings.findChildViewById(rootView, id);
      if (verticalStripRv == null) {
        break missingId;
      }

      return new VerticalStripBinding((ConstraintLayout) rootView, verticalStripRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
