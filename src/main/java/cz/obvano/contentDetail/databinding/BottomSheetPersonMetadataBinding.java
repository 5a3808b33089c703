/*
 * Wraps the person metadata bottom sheet: a CoordinatorLayout root holding a content LinearLayout,
 * an info container, a cancel label and two title labels. bind checks for each of the five by id,
 * one after another. The first one absent ends the search and is named in the thrown
 * NullPointerException; the binding is built only when all five are present.
 */
package cz.obvano.contentDetail.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.obvano.contentDetail.R;

public final class BottomSheetPersonMetadataBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView metadataCancel;

  @NonNull
  public final TextView metadataSheetTitle;

  @NonNull
  public final TextView metadataTitle;

  public BottomSheetPersonMetadataBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout content, @NonNull LinearLayout infoContainer, @NonNull TextView metadataCancel, @NonNull TextView metadataSheetTitle, @NonNull TextView metadataTitle) {
    this.rootView = rootView;
    this.content = content;
    this.infoContainer = infoContainer;
    this.metadataCancel = metadataCancel;
    this.metadataSheetTitle = metadataSheetTitle;
    this.metadataTitle = metadataTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPersonMetadataBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.info_container;
      // findChildViewById's result is cast to LinearLayout on assignment, so a view of another
      // class under info_container throws ClassCastException rather than breaking.
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.metadata_cancel;
      TextView metadataCancel = ViewBindings.findChildViewById(rootView, id);
      if (metadataCancel == null) {
        break missingId;
      }

      id = R.id.metadata_sheet_title;
      TextView metadataSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (metadataSheetTitle == null) {
        break missingId;
      }

      id = R.id.metadata_title;
      TextView metadataTitle = ViewBindings.findChildViewById(rootView, id);
      if (metadataTitle == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so passing any other root class fails here, after
      // all five lookups succeeded.
      return new BottomSheetPersonMetadataBinding((CoordinatorLayout) rootView, content, infoContainer, metadataCancel, metadataSheetTitle, metadataTitle);
    }
    // getResourceName gives the id in package:type/entry form, for example ending in
    // id/metadata_title when that was the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
