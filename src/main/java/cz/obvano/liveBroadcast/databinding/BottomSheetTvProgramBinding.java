/*
 * Holds typed references to the views of the TV programme bottom sheet, so callers reach them as
 * fields rather than by id. bind takes an already inflated root and looks up each required id
 * under it in a fixed order. It stops at the first id it cannot find and throws a
 * NullPointerException naming that resource. Only when every lookup succeeds does it build the
 * instance. The app bar, header and toolbar must be present but are not kept as fields, and
 * getRoot hands back the CoordinatorLayout given to the constructor.
 */
package cz.obvano.liveBroadcast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import cz.obvano.liveBroadcast.R;

/**
 * Every field is final and set once by the constructor, so each new root view needs a new binding.
 */
public final class BottomSheetTvProgramBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView channelRv;

  @NonNull
  public final LinearLayout content;

  /**
   * Typed as a plain View, so any view class under the divider id satisfies the lookup in bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView programNotFound;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final FrameLayout rvParent;

  @NonNull
  public final TextView tvProgramCancel;

  @NonNull
  public final TextView tvProgramDate;

  @NonNull
  public final ImageView tvProgramDayAfter;

  @NonNull
  public final ImageView tvProgramDayBefore;

  @NonNull
  public final FrameLayout tvProgramPick;

  @NonNull
  public final RecyclerView tvProgramRv;

  @NonNull
  public final TextView tvProgramTitle;

  public BottomSheetTvProgramBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView channelRv, @NonNull LinearLayout content, @NonNull View divider, @NonNull TextView programNotFound, @NonNull FrameLayout progress, @NonNull FrameLayout rvParent, @NonNull TextView tvProgramCancel, @NonNull TextView tvProgramDate, @NonNull ImageView tvProgramDayAfter, @NonNull ImageView tvProgramDayBefore, @NonNull FrameLayout tvProgramPick, @NonNull RecyclerView tvProgramRv, @NonNull TextView tvProgramTitle) {
    this.rootView = rootView;
    this.channelRv = channelRv;
    this.content = content;
    this.divider = divider;
    this.programNotFound = programNotFound;
    this.progress = progress;
    this.rvParent = rvParent;
    this.tvProgramCancel = tvProgramCancel;
    this.tvProgramDate = tvProgramDate;
    this.tvProgramDayAfter = tvProgramDayAfter;
    this.tvProgramDayBefore = tvProgramDayBefore;
    this.tvProgramPick = tvProgramPick;
    this.tvProgramRv = tvProgramRv;
    this.tvProgramTitle = tvProgramTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Callers pass the root of the inflated sheet layout. If any of the sixteen ids it looks up is
   * absent, this throws rather than returning a partial binding.
   */
  @NonNull
  public static BottomSheetTvProgramBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      // The app bar is looked up only to require it, and this local is not passed to the
      // constructor.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.channel_rv;
      RecyclerView channelRv = ViewBindings.findChildViewById(rootView, id);
      if (channelRv == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Like the app bar and the toolbar, the header is required but left out of the binding.
      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.program_not_found;
      TextView programNotFound = ViewBindings.findChildViewById(rootView, id);
      if (programNotFound == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_parent;
      FrameLayout rvParent = ViewBindings.findChildViewById(rootView, id);
      if (rvParent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_program_cancel;
      TextView tvProgramCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramCancel == null) {
        break missingId;
      }

      id = R.id.tv_program_date;
      TextView tvProgramDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramDate == null) {
        break missingId;
      }

      id = R.id.tv_program_day_after;
      ImageView tvProgramDayAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramDayAfter == null) {
        break missingId;
      }

      id = R.id.tv_program_day_before;
      ImageView tvProgramDayBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramDayBefore == null) {
        break missingId;
      }

      id = R.id.tv_program_pick;
      FrameLayout tvProgramPick = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramPick == null) {
        break missingId;
      }

      id = R.id.tv_program_rv;
      RecyclerView tvProgramRv = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramRv == null) {
        break missingId;
      }

      id = R.id.tv_program_title;
      TextView tvProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a CoordinatorLayout fails
      // here with ClassCastException, even when all its children were found.
      return new BottomSheetTvProgramBinding((CoordinatorLayout) rootView, channelRv, content, divider, programNotFound, progress, rvParent, tvProgramCancel, tvProgramDate, tvProgramDayAfter, tvProgramDayBefore, tvProgramPick, tvProgramRv, tvProgramTitle);
    }
    // Reached only through a break. getResourceName turns the id into its full package:type/name
    // form for the message, so a missing toolbar is reported by its id/toolbar entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
