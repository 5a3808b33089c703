/*
 * Binds one row of the episode ordering list: a ConstraintLayout root with a check image, a
 * divider and a title text. inflate builds the row view and passes it to bind, which looks up each
 * child by id in a fixed order and fails on the first one it cannot find.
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

public final class EpisodeOrderingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  public EpisodeOrderingItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView check, @NonNull View divider, @NonNull TextView title) {
    this.rootView = rootView;
    this.check = check;
    this.divider = divider;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates the layout with the parent's layout params but does not attach it (a list item). */
  @NonNull
  public static EpisodeOrderingItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static EpisodeOrderingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the row takes the parent's layout params; attaching, when asked, is a
    // separate addView.
    View root = inflater.inflate(R.layout.episode_ordering_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeOrderingItemBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Control leaves this block either by returning a complete binding or by breaking on the first
    // missing view.
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root must be a ConstraintLayout or
      // the cast throws.
      return new EpisodeOrderingItemBinding((ConstraintLayout) rootView, check, divider, title);
    }
    // For example, a row without the divider breaks on the second lookup, so the message names the
    // divider's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
