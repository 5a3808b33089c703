/*
 * Binds the metadata bottom sheet's layout to typed fields. bind looks up seven children of a
 * CoordinatorLayout root by id in a fixed order: one LinearLayout and six TextViews. It passes
 * them with the root to the constructor, which stores each in a final field. The first lookup that
 * finds nothing stops the chain, and bind throws with that view's resource name instead of
 * returning a binding with a null field. Callers read the views off the fields and use getRoot to
 * attach the sheet.
 */
package cz.obvano.core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.obvano.core.R;

public final class BottomSheetContentMetadataBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView metadataAudioDesc;

  @NonNull
  public final TextView metadataCancel;

  @NonNull
  public final TextView metadataPpDesc;

  @NonNull
  public final TextView metadataSheetTitle;

  @NonNull
  public final TextView metadataTextDesc;

  @NonNull
  public final TextView metadataTitle;

  /**
   * The constructor makes no checks of its own, so a caller that skips bind must pass non-null
   * views itself.
   */
  public BottomSheetContentMetadataBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout content, @NonNull TextView metadataAudioDesc, @NonNull TextView metadataCancel, @NonNull TextView metadataPpDesc, @NonNull TextView metadataSheetTitle, @NonNull TextView metadataTextDesc, @NonNull TextView metadataTitle) {
    this.rootView = rootView;
    this.content = content;
    this.metadataAudioDesc = metadataAudioDesc;
    this.metadataCancel = metadataCancel;
    this.metadataPpDesc = metadataPpDesc;
    this.metadataSheetTitle = metadataSheetTitle;
    this.metadataTextDesc = metadataTextDesc;
    this.metadataTitle = metadataTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetContentMetadataBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the throw below;
    // reaching the return means all seven views were found.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.metadata_audio_desc;
      TextView metadataAudioDesc = ViewBindings.findChildViewById(rootView, id);
      if (metadataAudioDesc == null) {
        break missingId;
      }

      id = R.id.metadata_cancel;
      TextView metadataCancel = ViewBindings.findChildViewById(rootView, id);
      if (metadataCancel == null) {
        break missingId;
      }

      id = R.id.metadata_pp_desc;
      TextView metadataPpDesc = ViewBindings.findChildViewById(rootView, id);
      if (metadataPpDesc == null) {
        break missingId;
      }

      id = R.id.metadata_sheet_title;
      TextView metadataSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (metadataSheetTitle == null) {
        break missingId;
      }

      id = R.id.metadata_text_desc;
      TextView metadataTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (metadataTextDesc == null) {
        break missingId;
      }

      id = R.id.metadata_title;
      TextView metadataTitle = ViewBindings.findChildViewById(rootView, id);
      if (metadataTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CoordinatorLayout, even if every
      // child was found.
      return new BottomSheetContentMetadataBinding((CoordinatorLayout) rootView, content, metadataAudioDesc, metadataCancel, metadataPpDesc, metadataSheetTitle, metadataTextDesc, metadataTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
