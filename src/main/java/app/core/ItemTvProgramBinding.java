/*
 * Gives typed access to one TV program row. The row has an actions container with notification and
 * play texts, a container of three disability icons, and time, title, subtitle, description and
 * show-more texts. There is no inflate, so the row's root view comes from the caller. bind looks
 * up twelve children by id in a fixed order and stops at the first one missing, throwing with that
 * id's resource name. When all are found, it builds a binding in which both rootView and
 * programContainer are the root itself.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTvProgramBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentActions;

  @NonNull
  public final ImageView contentDisabilityAd;

  /**
   * Each of the three disability icons is bound by its own id; bind does not check that they sit
   * inside this container.
   */
  @NonNull
  public final LinearLayout contentDisabilityParent;

  @NonNull
  public final ImageView contentDisabilityPp;

  @NonNull
  public final ImageView contentDisabilitySt;

  @NonNull
  public final TextView contentNotification;

  @NonNull
  public final TextView contentPlay;

  /**
   * Not looked up by id in bind: it receives the root view, so it and rootView are the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout programContainer;

  @NonNull
  public final TextView tvProgramDescription;

  @NonNull
  public final TextView tvProgramShowMore;

  @NonNull
  public final TextView tvProgramSubtitle;

  @NonNull
  public final TextView tvProgramTime;

  @NonNull
  public final TextView tvProgramTitle;

  public ItemTvProgramBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout contentActions, @NonNull ImageView contentDisabilityAd, @NonNull LinearLayout contentDisabilityParent, @NonNull ImageView contentDisabilityPp, @NonNull ImageView contentDisabilitySt, @NonNull TextView contentNotification, @NonNull TextView contentPlay, @NonNull ConstraintLayout programContainer, @NonNull TextView tvProgramDescription, @NonNull TextView tvProgramShowMore, @NonNull TextView tvProgramSubtitle, @NonNull TextView tvProgramTime, @NonNull TextView tvProgramTitle) {
    this.rootView = rootView;
    this.contentActions = contentActions;
    this.contentDisabilityAd = contentDisabilityAd;
    this.contentDisabilityParent = contentDisabilityParent;
    this.contentDisabilityPp = contentDisabilityPp;
    this.contentDisabilitySt = contentDisabilitySt;
    this.contentNotification = contentNotification;
    this.contentPlay = contentPlay;
    this.programContainer = programContainer;
    this.tvProgramDescription = tvProgramDescription;
    this.tvProgramShowMore = tvProgramShowMore;
    this.tvProgramSubtitle = tvProgramSubtitle;
    this.tvProgramTime = tvProgramTime;
    this.tvProgramTitle = tvProgramTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes any View. The lookups search its descendants, and the view must itself be the
   * ConstraintLayout root, since programContainer is built from it.
   */
  @NonNull
  public static ItemTvProgramBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // The twelve lookups run top to bottom. For example, if content_disability_st is missing, the
    // first four are found, id stays at R.id.content_disability_st, and the seven lookups after it
    // never run.
    missingId: {
      id = R.id.content_actions;
      LinearLayout contentActions = ViewBindings.findChildViewById(rootView, id);
      if (contentActions == null) {
        break missingId;
      }

      id = R.id.content_disability_ad;
      ImageView contentDisabilityAd = ViewBindings.findChildViewById(rootView, id);
      if (contentDisabilityAd == null) {
        break missingId;
      }

      id = R.id.content_disability_parent;
      LinearLayout contentDisabilityParent = ViewBindings.findChildViewById(rootView, id);
      if (contentDisabilityParent == null) {
        break missingId;
      }

      id = R.id.content_disability_pp;
      ImageView contentDisabilityPp = ViewBindings.findChildViewById(rootView, id);
      if (contentDisabilityPp == null) {
        break missingId;
      }

      id = R.id.content_disability_st;
      ImageView contentDisabilitySt = ViewBindings.findChildViewById(rootView, id);
      if (contentDisabilitySt == null) {
        break missingId;
      }

      id = R.id.content_notification;
      TextView contentNotification = ViewBindings.findChildViewById(rootView, id);
      if (contentNotification == null) {
        break missingId;
      }

      id = R.id.content_play;
      TextView contentPlay = ViewBindings.findChildViewById(rootView, id);
      if (contentPlay == null) {
        break missingId;
      }

      // The program texts are looked up after the action views, so a missing action view is the
      // one reported even when texts are missing too.
      id = R.id.tv_program_description;
      TextView tvProgramDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramDescription == null) {
        break missingId;
      }

      id = R.id.tv_program_show_more;
      TextView tvProgramShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramShowMore == null) {
        break missingId;
      }

      id = R.id.tv_program_subtitle;
      TextView tvProgramSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_program_time;
      TextView tvProgramTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramTime == null) {
        break missingId;
      }

      id = R.id.tv_program_title;
      TextView tvProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramTitle == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for programContainer. A root that is
      // not a ConstraintLayout throws ClassCastException before the binding exists.
      return new ItemTvProgramBinding((ConstraintLayout) rootView, contentActions, contentDisabilityAd, contentDisabilityParent, contentDisabilityPp, contentDisabilitySt, contentNotification, contentPlay, (ConstraintLayout) rootView, tvProgramDescription, tvProgramShowMore, tvProgramSubtitle, tvProgramTime, tvProgramTitle);
    }
    // Reached only by a break, so id is the first absent view, and its resource name ends up in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
