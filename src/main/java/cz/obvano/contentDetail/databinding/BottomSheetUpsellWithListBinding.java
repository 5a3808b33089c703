/*
 * Wraps the upsell bottom sheet with a list: a CoordinatorLayout root holding a content
 * LinearLayout, a cancel label, a subtitle, an upsell button and a RecyclerView. bind checks each
 * child by id in that order. The first one absent stops the lookups and its resource name goes
 * into a NullPointerException; only with all five found is the binding built.
 */
package cz.obvano.contentDetail.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import cz.obvano.contentDetail.R;

public final class BottomSheetUpsellWithListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * Named sortByTimeCancel because this layout's cancel label is looked up under the
   * sort_by_time_cancel id.
   */
  @NonNull
  public final TextView sortByTimeCancel;

  @NonNull
  public final TextView sub;

  @NonNull
  public final MaterialButton upsellBtn;

  @NonNull
  public final RecyclerView upsellRv;

  public BottomSheetUpsellWithListBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout content, @NonNull TextView sortByTimeCancel, @NonNull TextView sub, @NonNull MaterialButton upsellBtn, @NonNull RecyclerView upsellRv) {
    this.rootView = rootView;
    this.content = content;
    this.sortByTimeCancel = sortByTimeCancel;
    this.sub = sub;
    this.upsellBtn = upsellBtn;
    this.upsellRv = upsellRv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetUpsellWithListBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Leaving this block by break skips the return and falls through to the error lines.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.sort_by_time_cancel;
      TextView sortByTimeCancel = ViewBindings.findChildViewById(rootView, id);
      if (sortByTimeCancel == null) {
        break missingId;
      }

      id = R.id.sub;
      TextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.upsell_btn;
      // A view under upsell_btn that is not a MaterialButton throws ClassCastException on this
      // assignment instead of reaching the missing-view message.
      MaterialButton upsellBtn = ViewBindings.findChildViewById(rootView, id);
      if (upsellBtn == null) {
        break missingId;
      }

      id = R.id.upsell_rv;
      RecyclerView upsellRv = ViewBindings.findChildViewById(rootView, id);
      if (upsellRv == null) {
        break missingId;
      }

      // Only reached with all five children non-null; the root cast to CoordinatorLayout can still
      // throw ClassCastException.
      return new BottomSheetUpsellWithListBinding((CoordinatorLayout) rootView, content, sortByTimeCancel, sub, upsellBtn, upsellRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
