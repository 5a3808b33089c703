/*
 * Ties the item_general_list card layout to typed fields: inflate builds the card and passes it to
 * bind, which finds the action icon, the image, two text lines and the progress bar under the
 * card, then constructs the binding; getRoot returns the MaterialCardView. Any absent child stops
 * bind with a NullPointerException naming it, so a constructed binding holds every view.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemGeneralListBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView actionView;

  @NonNull
  public final ShapeableImageView episodeImage;

  @NonNull
  public final TextView episodeSecondLine;

  @NonNull
  public final LinearProgressIndicator smallStripWatchProgress;

  @NonNull
  public final TextView title;

  public ItemGeneralListBinding(@NonNull MaterialCardView rootView, @NonNull ImageView actionView, @NonNull ShapeableImageView episodeImage, @NonNull TextView episodeSecondLine, @NonNull LinearProgressIndicator smallStripWatchProgress, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.episodeImage = episodeImage;
    this.episodeSecondLine = episodeSecondLine;
    this.smallStripWatchProgress = smallStripWatchProgress;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the card LayoutParams suited to that
    // parent; the explicit addView then attaches it, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_general_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralListBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks to the throw with id already set; the order is alphabetical, so a
    // card lacking both episode_image and title reports episode_image.
    missingId: {
      id = R.id.action_view;
      ImageView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.episode_image;
      ShapeableImageView episodeImage = ViewBindings.findChildViewById(rootView, id);
      if (episodeImage == null) {
        break missingId;
      }

      id = R.id.episode_second_line;
      TextView episodeSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (episodeSecondLine == null) {
        break missingId;
      }

      id = R.id.small_strip_watch_progress;
      LinearProgressIndicator smallStripWatchProgress = ViewBindings.findChildViewById(rootView, id);
      if (smallStripWatchProgress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; any other root type fails this cast with
      // ClassCastException.
      return new ItemGeneralListBinding((MaterialCardView) rootView, actionView, episodeImage, episodeSecondLine, smallStripWatchProgress, title);
    }
    // getResourceName gives the id's package:type/entry name for the message; an id unknown to the
    // resources would instead raise Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
