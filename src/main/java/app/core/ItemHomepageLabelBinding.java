/*
 * Binds an existing label row whose root is a LinearLayout: bind finds the arrow image, the dot
 * view and the label text under it and builds the binding, and getRoot returns the root. There is
 * no inflate here, so the row must already be inflated.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomepageLabelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final View dot;

  @NonNull
  public final TextView itemHomepageLabelTextView;

  public ItemHomepageLabelBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow, @NonNull View dot, @NonNull TextView itemHomepageLabelTextView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.dot = dot;
    this.itemHomepageLabelTextView = itemHomepageLabelTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomepageLabelBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Lookups follow alphabetical id order, so a row with neither dot nor label text reports dot
    // as missing.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.item_homepage_label_text_view;
      TextView itemHomepageLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemHomepageLabelTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every child was
      // found.
      return new ItemHomepageLabelBinding((LinearLayout) rootView, arrow, dot, itemHomepageLabelTextView);
    }
    // The id is turned into its resource name, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
