/*
 * Holds typed references to a small strip card: placeholder and main images, promo text, two lock
 * icons, a play button, a watch-progress bar, a subtitle and a title. inflate creates the card and
 * passes it to bind. bind looks up all nine children by id, in the order the fields are declared,
 * and returns a binding only when every one is found. On the first miss it stops, turns the id
 * into its resource name and throws NullPointerException with it. A layout lacking any of these
 * ids therefore fails on the first bind rather than later on use.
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

public final class ItemSmallStripBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView imagePlaceholder;

  @NonNull
  public final TextView promoContent;

  @NonNull
  public final ImageView smallStripLock;

  @NonNull
  public final ImageView smallStripLockPrima;

  @NonNull
  public final ImageView smallStripPlayButton;

  /**
   * Typed as LinearProgressIndicator, so a view of another class under this id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearProgressIndicator smallStripWatchProgress;

  /**
   * Here stripImage is a ShapeableImageView, unlike the plain ImageView bound under the same id by
   * the vertical strip binding.
   */
  @NonNull
  public final ShapeableImageView stripImage;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public ItemSmallStripBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imagePlaceholder, @NonNull TextView promoContent, @NonNull ImageView smallStripLock, @NonNull ImageView smallStripLockPrima, @NonNull ImageView smallStripPlayButton, @NonNull LinearProgressIndicator smallStripWatchProgress, @NonNull ShapeableImageView stripImage, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.imagePlaceholder = imagePlaceholder;
    this.promoContent = promoContent;
    this.smallStripLock = smallStripLock;
    this.smallStripLockPrima = smallStripLockPrima;
    this.smallStripPlayButton = smallStripPlayButton;
    this.smallStripWatchProgress = smallStripWatchProgress;
    this.stripImage = stripImage;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallStripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout params here; addView attaches when attachToParent is true, and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.item_small_strip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallStripBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Nine lookups, each guarded the same way. For example, with small_strip_play_button absent,
    // the four earlier lookups succeed and id is left at R.id.small_strip_play_button. The
    // progress bar, image, subtitle and title are then never searched.
    missingId: {
      id = R.id.image_placeholder;
      ImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.promo_content;
      TextView promoContent = ViewBindings.findChildViewById(rootView, id);
      if (promoContent == null) {
        break missingId;
      }

      id = R.id.small_strip_lock;
      ImageView smallStripLock = ViewBindings.findChildViewById(rootView, id);
      if (smallStripLock == null) {
        break missingId;
      }

      id = R.id.small_strip_lock_prima;
      ImageView smallStripLockPrima = ViewBindings.findChildViewById(rootView, id);
      if (smallStripLockPrima == null) {
        break missingId;
      }

      id = R.id.small_strip_play_button;
      ImageView smallStripPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (smallStripPlayButton == null) {
        break missingId;
      }

      id = R.id.small_strip_watch_progress;
      LinearProgressIndicator smallStripWatchProgress = ViewBindings.findChildViewById(rootView, id);
      if (smallStripWatchProgress == null) {
        break missingId;
      }

      id = R.id.strip_image;
      ShapeableImageView stripImage = ViewBindings.findChildViewById(rootView, id);
      if (stripImage == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to MaterialCardView; the binding exposes it through getRoot.
      return new ItemSmallStripBinding((MaterialCardView) rootView, imagePlaceholder, promoContent, smallStripLock, smallStripLockPrima, smallStripPlayButton, smallStripWatchProgress, stripImage, subtitle, title);
    }
    // getResourceName gives the full package:type/entry name, so the message pinpoints which id
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
