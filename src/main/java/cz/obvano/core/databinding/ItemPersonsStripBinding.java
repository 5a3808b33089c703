/*
 * Binds the item_persons_strip layout: a MaterialCardView root holding a placeholder image, a
 * ShapeableImageView and a title. inflate builds the view and hands it to bind. bind finds the
 * three children in a fixed order and fails with a NullPointerException naming the first missing
 * id.
 */
package cz.obvano.core.databinding;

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
import cz.obvano.core.R;

public final class ItemPersonsStripBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView imagePlaceholder;

  @NonNull
  public final ShapeableImageView stripImage;

  @NonNull
  public final TextView title;

  public ItemPersonsStripBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imagePlaceholder, @NonNull ShapeableImageView stripImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.imagePlaceholder = imagePlaceholder;
    this.stripImage = stripImage;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The parent, if given, only supplies layout params to the inflater. The view is added to it
   * separately when attachToParent is true, and then the parent must be non-null.
   */
  @NonNull
  public static ItemPersonsStripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_persons_strip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonsStripBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.image_placeholder;
      ImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.strip_image;
      ShapeableImageView stripImage = ViewBindings.findChildViewById(rootView, id);
      if (stripImage == null) {
        break missingId;
      }

      // The search covers only the children below the root, so the card root is never matched by
      // this id, even though title is a common name.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView. Any other root type throws ClassCastException at
      // this point, after all three children have been found.
      return new ItemPersonsStripBinding((MaterialCardView) rootView, imagePlaceholder, stripImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
