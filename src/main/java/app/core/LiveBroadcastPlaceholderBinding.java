/*
 * Binds an already inflated view whose root is a ShimmerFrameLayout. bind checks by id, in a fixed
 * order, that fourteen child views exist and throws a NullPointerException naming the first one
 * that is absent. Only the divider is kept as a field, and the root itself serves as both rootView
 * and shimmer. The class has no inflate method, so it works only on a view tree that already
 * exists.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class LiveBroadcastPlaceholderBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View liveFirstDivider2;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both constructor
   * parameters.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  public LiveBroadcastPlaceholderBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View liveFirstDivider2, @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.liveFirstDivider2 = liveFirstDivider2;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveBroadcastPlaceholderBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      // The looked-up views other than the divider are only checked for presence and are not
      // stored. A missing one still makes bind fail.
      id = R.id.content_actions2;
      ConstraintLayout contentActions2 = ViewBindings.findChildViewById(rootView, id);
      if (contentActions2 == null) {
        break missingId;
      }

      id = R.id.content_description2;
      TextView contentDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (contentDescription2 == null) {
        break missingId;
      }

      id = R.id.content_info2;
      TextView contentInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (contentInfo2 == null) {
        break missingId;
      }

      id = R.id.content_notification2;
      TextView contentNotification2 = ViewBindings.findChildViewById(rootView, id);
      if (contentNotification2 == null) {
        break missingId;
      }

      id = R.id.content_program_card2;
      MaterialCardView contentProgramCard2 = ViewBindings.findChildViewById(rootView, id);
      if (contentProgramCard2 == null) {
        break missingId;
      }

      id = R.id.content_show_more2;
      TextView contentShowMore2 = ViewBindings.findChildViewById(rootView, id);
      if (contentShowMore2 == null) {
        break missingId;
      }

      // For example, if content_title2 is missing, id was last set to it, so the message names
      // that resource even when later ids such as show_image2 are absent too.
      id = R.id.content_title2;
      TextView contentTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle2 == null) {
        break missingId;
      }

      id = R.id.header_layout2;
      ConstraintLayout headerLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout2 == null) {
        break missingId;
      }

      // The divider is the only looked-up child kept in the binding.
      id = R.id.live_first_divider2;
      View liveFirstDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (liveFirstDivider2 == null) {
        break missingId;
      }

      id = R.id.live_from_beginning2;
      TextView liveFromBeginning2 = ViewBindings.findChildViewById(rootView, id);
      if (liveFromBeginning2 == null) {
        break missingId;
      }

      id = R.id.live_next_info2;
      TextView liveNextInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (liveNextInfo2 == null) {
        break missingId;
      }

      id = R.id.live_next_name2;
      TextView liveNextName2 = ViewBindings.findChildViewById(rootView, id);
      if (liveNextName2 == null) {
        break missingId;
      }

      id = R.id.live_next_title2;
      TextView liveNextTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (liveNextTitle2 == null) {
        break missingId;
      }

      id = R.id.show_image2;
      ImageView showImage2 = ViewBindings.findChildViewById(rootView, id);
      if (showImage2 == null) {
        break missingId;
      }

      // rootView is cast to ShimmerFrameLayout twice, so a root of another type throws
      // ClassCastException even after every child was found.
      return new LiveBroadcastPlaceholderBinding((ShimmerFrameLayout) rootView, liveFirstDivider2, (ShimmerFrameLayout) rootView);
    }
    // getResourceName throws Resources.NotFoundException when the id has no name, and that
    // exception would replace the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
