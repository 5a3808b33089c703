/*
 * Binds an existing strip card whose root is a MaterialCardView: bind searches beneath the card
 * for twelve ids, fails on the first one absent, and passes ten of the views to the constructor;
 * getRoot returns the card. Because every lookup must succeed first, each field of a built binding
 * is non-null. No inflate is offered, so the card must be inflated elsewhere.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Each public field is final and set once by the constructor from the views found in bind.
 */
public final class ItemLargeStripBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imagePlaceholder;

  @NonNull
  public final Guideline middle;

  @NonNull
  public final TextView promoContent;

  @NonNull
  public final ImageView smallStripLock;

  @NonNull
  public final ImageView smallStripLockPrima;

  @NonNull
  public final ShapeableImageView stripImage;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * The constructor checks nothing itself, so code calling it directly must supply views matching
   * the layout.
   */
  public ItemLargeStripBinding(@NonNull MaterialCardView rootView, @NonNull ConstraintLayout constraintLayout, @NonNull TextView description, @NonNull ImageView imagePlaceholder, @NonNull Guideline middle, @NonNull TextView promoContent, @NonNull ImageView smallStripLock, @NonNull ImageView smallStripLockPrima, @NonNull ShapeableImageView stripImage, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.description = description;
    this.imagePlaceholder = imagePlaceholder;
    this.middle = middle;
    this.promoContent = promoContent;
    this.smallStripLock = smallStripLock;
    this.smallStripLockPrima = smallStripLockPrima;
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
  public static ItemLargeStripBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Twelve lookups run in alphabetical id order; the first null breaks out with id naming that
    // view, so a card missing both middle and title reports middle.
    missingId: {
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image_placeholder;
      ImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      // image_view must exist for bind to succeed, but the binding keeps no field for it.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // labels_parent is likewise required, and must be a LinearLayout, yet it gets no field.
      id = R.id.labels_parent;
      LinearLayout labelsParent = ViewBindings.findChildViewById(rootView, id);
      if (labelsParent == null) {
        break missingId;
      }

      id = R.id.middle;
      Guideline middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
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

      // small_strip_lock_prima comes right after small_strip_lock in the order, so when both are
      // missing the plain lock is reported.
      id = R.id.small_strip_lock_prima;
      ImageView smallStripLockPrima = ViewBindings.findChildViewById(rootView, id);
      if (smallStripLockPrima == null) {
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

      // The root must be a MaterialCardView for this cast; the constructor receives ten children,
      // fewer than the twelve ids checked above.
      return new ItemLargeStripBinding((MaterialCardView) rootView, constraintLayout, description, imagePlaceholder, middle, promoContent, smallStripLock, smallStripLockPrima, stripImage, subtitle, title);
    }
    // Turns the missing numeric id into its resource name, so the exception message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
