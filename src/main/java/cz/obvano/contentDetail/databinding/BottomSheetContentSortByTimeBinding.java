/*
 * Wraps the sort-by-time bottom sheet's layout: a CoordinatorLayout root with a content
 * LinearLayout, a cancel label, a list, a title label and a second title. bind looks the five
 * children up by id in a fixed order and stops at the first one absent. It then throws a
 * NullPointerException whose message holds that id's resource name. Only when all five exist does
 * it build the binding.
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

import cz.obvano.contentDetail.R;

public final class BottomSheetContentSortByTimeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView sortByTimeCancel;

  @NonNull
  public final RecyclerView sortByTimeRv;

  @NonNull
  public final TextView sortByTimeTitle;

  @NonNull
  public final TextView title;

  public BottomSheetContentSortByTimeBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout content, @NonNull TextView sortByTimeCancel, @NonNull RecyclerView sortByTimeRv, @NonNull TextView sortByTimeTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.sortByTimeCancel = sortByTimeCancel;
    this.sortByTimeRv = sortByTimeRv;
    this.sortByTimeTitle = sortByTimeTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetContentSortByTimeBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Order matters for the message. If both sort_by_time_rv and title are missing, the break at
    // sort_by_time_rv leaves id on that id, so the error names it and title is never looked up.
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

      id = R.id.sort_by_time_rv;
      // The list is typed RecyclerView here; a view of another class under this id throws
      // ClassCastException on assignment instead of reaching the missing-view message.
      RecyclerView sortByTimeRv = ViewBindings.findChildViewById(rootView, id);
      if (sortByTimeRv == null) {
        break missingId;
      }

      id = R.id.sort_by_time_title;
      TextView sortByTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortByTimeTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root to CoordinatorLayout throws ClassCastException for another root class,
      // after all five views were found.
      return new BottomSheetContentSortByTimeBinding((CoordinatorLayout) rootView, content, sortByTimeCancel, sortByTimeRv, sortByTimeTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
