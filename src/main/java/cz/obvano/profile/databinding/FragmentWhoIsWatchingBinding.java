/*
 * Wraps a ConstraintLayout root holding a constraint Group, a progress FrameLayout, two plain
 * views, two MaterialButtons, a RecyclerView and a title TextView, and resolves all eight in bind.
 * Lookups run in field order and stop at the first id not found, which bind reports in a
 * NullPointerException. The root is stored as both rootView and container, and all fields are
 * final.
 */
package cz.obvano.profile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import cz.obvano.profile.R;

public final class FragmentWhoIsWatchingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references; it is
   * looked up first, so its absence is reported before any other.
   */
  @NonNull
  public final Group group;

  /**
   * Looked up under R.id.progress as a FrameLayout, while the device management binding types the
   * same id as a ProgressBar, so the type follows each layout, not the id.
   */
  @NonNull
  public final FrameLayout progress;

  /**
   * Typed as plain View, like the next field, so callers see only View methods unless they cast.
   */
  @NonNull
  public final View whoIsWatchingAddAdult;

  @NonNull
  public final View whoIsWatchingAddKid;

  @NonNull
  public final MaterialButton whoIsWatchingContinueDoneBtn;

  @NonNull
  public final MaterialButton whoIsWatchingManageProfilesBtn;

  @NonNull
  public final RecyclerView whoIsWatchingRv;

  @NonNull
  public final TextView whoIsWatchingTitle;

  /**
   * Public; stores the ten arguments unchecked, two of which are the same root when built by bind.
   */
  public FragmentWhoIsWatchingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull Group group, @NonNull FrameLayout progress, @NonNull View whoIsWatchingAddAdult, @NonNull View whoIsWatchingAddKid, @NonNull MaterialButton whoIsWatchingContinueDoneBtn, @NonNull MaterialButton whoIsWatchingManageProfilesBtn, @NonNull RecyclerView whoIsWatchingRv, @NonNull TextView whoIsWatchingTitle) {
    this.rootView = rootView;
    this.container = container;
    this.group = group;
    this.progress = progress;
    this.whoIsWatchingAddAdult = whoIsWatchingAddAdult;
    this.whoIsWatchingAddKid = whoIsWatchingAddKid;
    this.whoIsWatchingContinueDoneBtn = whoIsWatchingContinueDoneBtn;
    this.whoIsWatchingManageProfilesBtn = whoIsWatchingManageProfilesBtn;
    this.whoIsWatchingRv = whoIsWatchingRv;
    this.whoIsWatchingTitle = whoIsWatchingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhoIsWatchingBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // A null from any lookup breaks out to the throw below; only the full success path returns
    // from inside.
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.who_is_watching_add_adult;
      View whoIsWatchingAddAdult = ViewBindings.findChildViewById(rootView, id);
      if (whoIsWatchingAddAdult == null) {
        break missingId;
      }

      id = R.id.who_is_watching_add_kid;
      View whoIsWatchingAddKid = ViewBindings.findChildViewById(rootView, id);
      if (whoIsWatchingAddKid == null) {
        break missingId;
      }

      id = R.id.who_is_watching_continue_done_btn;
      MaterialButton whoIsWatchingContinueDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (whoIsWatchingContinueDoneBtn == null) {
        break missingId;
      }

      id = R.id.who_is_watching_manage_profiles_btn;
      MaterialButton whoIsWatchingManageProfilesBtn = ViewBindings.findChildViewById(rootView, id);
      if (whoIsWatchingManageProfilesBtn == null) {
        break missingId;
      }

      // Example: if the first six views exist but who_is_watching_rv does not, this check breaks
      // with id set to that id, and the title is never searched.
      id = R.id.who_is_watching_rv;
      RecyclerView whoIsWatchingRv = ViewBindings.findChildViewById(rootView, id);
      if (whoIsWatchingRv == null) {
        break missingId;
      }

      id = R.id.who_is_watching_title;
      TextView whoIsWatchingTitle = ViewBindings.findChildViewById(rootView, id);
      if (whoIsWatchingTitle == null) {
        break missingId;
      }

      // The cast runs after all eight lookups pass, so a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      return new FragmentWhoIsWatchingBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, group, progress, whoIsWatchingAddAdult, whoIsWatchingAddKid, whoIsWatchingContinueDoneBtn, whoIsWatchingManageProfilesBtn, whoIsWatchingRv, whoIsWatchingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
