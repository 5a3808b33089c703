/*
 * Binds the last searched strip layout. inflate creates the view tree and passes its root to bind.
 * bind finds the delete-all view, the item container and the title by id and wraps them with the
 * root. The lookups run in a fixed order and stop at the first missing view, whose resource name
 * goes into the thrown NullPointerException. Views after that one are not checked.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LastSearchedStripBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View lastSearchedStripDeleteAll;

  @NonNull
  public final LinearLayout lastSearchedStripItems;

  @NonNull
  public final TextView lastSearchedStripTitle;

  public LastSearchedStripBinding(@NonNull ConstraintLayout rootView, @NonNull View lastSearchedStripDeleteAll, @NonNull LinearLayout lastSearchedStripItems, @NonNull TextView lastSearchedStripTitle) {
    this.rootView = rootView;
    this.lastSearchedStripDeleteAll = lastSearchedStripDeleteAll;
    this.lastSearchedStripItems = lastSearchedStripItems;
    this.lastSearchedStripTitle = lastSearchedStripTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LastSearchedStripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached and then adding the view by hand gives bind the layout root itself. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_last_searched_strip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LastSearchedStripBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Because the delete-all view is looked up first, its absence makes the error name
      // last_searched_strip_delete_all even when the items and the title are missing too.
      id = R.id.last_searched_strip_delete_all;
      View lastSearchedStripDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (lastSearchedStripDeleteAll == null) {
        break missingId;
      }

      id = R.id.last_searched_strip_items;
      LinearLayout lastSearchedStripItems = ViewBindings.findChildViewById(rootView, id);
      if (lastSearchedStripItems == null) {
        break missingId;
      }

      id = R.id.last_searched_strip_title;
      TextView lastSearchedStripTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastSearchedStripTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the view passed to bind must itself be a
      // ConstraintLayout or a ClassCastException follows.
      return new LastSearchedStripBinding((ConstraintLayout) rootView, lastSearchedStripDeleteAll, lastSearchedStripItems, lastSearchedStripTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
