/*
 * Binds the offline media card layout: the card root, the episode image, the name and number
 * texts, and the delete icon. inflate builds the view tree and hands it to bind. bind resolves
 * each child by id in a fixed order and returns a binding holding all of them, or throws naming
 * the first id it did not find. The fields are final, so a binding keeps pointing at the views of
 * one inflation.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemOfflineMediaBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView episodeImage;

  @NonNull
  public final TextView episodeName;

  @NonNull
  public final TextView episodeNumber;

  @NonNull
  public final ImageView iconDelete;

  public ItemOfflineMediaBinding(@NonNull MaterialCardView rootView, @NonNull ShapeableImageView episodeImage, @NonNull TextView episodeName, @NonNull TextView episodeNumber, @NonNull ImageView iconDelete) {
    this.rootView = rootView;
    this.episodeImage = episodeImage;
    this.episodeName = episodeName;
    this.episodeNumber = episodeNumber;
    this.iconDelete = iconDelete;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params; with attachToParent true and a null
    // parent, the addView below throws.
    View root = inflater.inflate(R.layout.item_offline_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineMediaBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Lookups run in field order, and the first miss ends the block. For example, if episode_name
    // is absent, the image is found, id becomes R.id.episode_name, and the break skips the number
    // and delete icon, so the message names episode_name.
    missingId: {
      id = R.id.episode_image;
      ShapeableImageView episodeImage = ViewBindings.findChildViewById(rootView, id);
      if (episodeImage == null) {
        break missingId;
      }

      id = R.id.episode_name;
      TextView episodeName = ViewBindings.findChildViewById(rootView, id);
      if (episodeName == null) {
        break missingId;
      }

      id = R.id.episode_number;
      TextView episodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (episodeNumber == null) {
        break missingId;
      }

      id = R.id.icon_delete;
      ImageView iconDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconDelete == null) {
        break missingId;
      }

      return new ItemOfflineMediaBinding((MaterialCardView) rootView, episodeImage, episodeName, episodeNumber, iconDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
