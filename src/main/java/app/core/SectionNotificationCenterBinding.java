/*
 * View binding for a notification section layout: bind looks up four children of a LinearLayout
 * root by id, wraps the notificationItem child in a CardItemBinding, and builds the binding, whose
 * fields are set once in the constructor. A missing child makes bind throw a NullPointerException
 * naming that resource.
 */
package app.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionNotificationCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView expand;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final CardItemBinding notificationItem;

  @NonNull
  public final FrameLayout stairs;

  public SectionNotificationCenterBinding(@NonNull LinearLayout rootView, @NonNull TextView expand, @NonNull LinearLayout list, @NonNull CardItemBinding notificationItem, @NonNull FrameLayout stairs) {
    this.rootView = rootView;
    this.expand = expand;
    this.list = list;
    this.notificationItem = notificationItem;
    this.stairs = stairs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionNotificationCenterBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Each null lookup breaks out of this labelled block, which skips the return and falls through
    // to the error.
    missingId: {
      id = R.id.expand;
      TextView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.notificationItem;
      View notificationItemView = ViewBindings.findChildViewById(rootView, id);
      if (notificationItemView == null) {
        break missingId;
      }
      // The included card is bound through its own binding class, starting from its root view.
      CardItemBinding notificationItem = CardItemBinding.bind(notificationItemView);

      id = R.id.stairs;
      FrameLayout stairs = ViewBindings.findChildViewById(rootView, id);
      if (stairs == null) {
        break missingId;
      }

      // The cast assumes that the root passed in is the layout's LinearLayout.
      return new SectionNotificationCenterBinding((LinearLayout) rootView, expand, list, notificationItem, stairs);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
