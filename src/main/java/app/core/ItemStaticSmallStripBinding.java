/*
 * Binds a static small strip card: logo, perex text, a gradient view, the strip image and the
 * title. Only bind exists, so the card comes already inflated. bind resolves the five children by
 * id in field order and returns a binding that keeps them with the card root, or throws naming the
 * first id it could not find.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ItemStaticSmallStripBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView perex;

  /**
   * A plain View, found like the others and required even though no widget type is asked of it.
   */
  @NonNull
  public final View stripBackgroundGradient;

  @NonNull
  public final ImageView stripImage;

  @NonNull
  public final TextView title;

  public ItemStaticSmallStripBinding(@NonNull MaterialCardView rootView, @NonNull ImageView logo, @NonNull TextView perex, @NonNull View stripBackgroundGradient, @NonNull ImageView stripImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.logo = logo;
    this.perex = perex;
    this.stripBackgroundGradient = stripBackgroundGradient;
    this.stripImage = stripImage;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaticSmallStripBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // The block exits on the first null lookup. For example, a missing strip_background_gradient
    // leaves id set to it, with logo and perex already found and strip_image and title unchecked.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.perex;
      TextView perex = ViewBindings.findChildViewById(rootView, id);
      if (perex == null) {
        break missingId;
      }

      id = R.id.strip_background_gradient;
      View stripBackgroundGradient = ViewBindings.findChildViewById(rootView, id);
      if (stripBackgroundGradient == null) {
        break missingId;
      }

      id = R.id.strip_image;
      ImageView stripImage = ViewBindings.findChildViewById(rootView, id);
      if (stripImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a MaterialCardView.
      return new ItemStaticSmallStripBinding((MaterialCardView) rootView, logo, perex, stripBackgroundGradient, stripImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
