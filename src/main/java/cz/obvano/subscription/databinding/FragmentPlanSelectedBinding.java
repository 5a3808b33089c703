/*
 * Holds typed references to the selected plan views: a title, a subtitle, a continue button and a
 * stripes image, under a ConstraintLayout root that doubles as container. bind checks the four
 * children in a fixed order and builds the binding only when all of them are present. The first
 * absent child ends the block, and its resource name goes into the NullPointerException message.
 */
package cz.obvano.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import cz.obvano.subscription.R;

public final class FragmentPlanSelectedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * container and rootView refer to one object, so code may use either.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView premiumPlanActiveSubtitle;

  @NonNull
  public final MaterialButton selectedPlanActiveContinue;

  @NonNull
  public final TextView selectedPlanActiveTitle;

  @NonNull
  public final ImageView selectedPlanStripes;

  public FragmentPlanSelectedBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull TextView premiumPlanActiveSubtitle, @NonNull MaterialButton selectedPlanActiveContinue, @NonNull TextView selectedPlanActiveTitle, @NonNull ImageView selectedPlanStripes) {
    this.rootView = rootView;
    this.container = container;
    this.premiumPlanActiveSubtitle = premiumPlanActiveSubtitle;
    this.selectedPlanActiveContinue = selectedPlanActiveContinue;
    this.selectedPlanActiveTitle = selectedPlanActiveTitle;
    this.selectedPlanStripes = selectedPlanStripes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The checks run subtitle, continue button, title, then stripes, and this order decides which id
   * the error names when several are absent. For example, with both the title and the stripes
   * gone, the message names selected_plan_active_title.
   */
  @NonNull
  public static FragmentPlanSelectedBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.premium_plan_active_subtitle;
      TextView premiumPlanActiveSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumPlanActiveSubtitle == null) {
        break missingId;
      }

      id = R.id.selected_plan_active_continue;
      MaterialButton selectedPlanActiveContinue = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlanActiveContinue == null) {
        break missingId;
      }

      id = R.id.selected_plan_active_title;
      TextView selectedPlanActiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlanActiveTitle == null) {
        break missingId;
      }

      id = R.id.selected_plan_stripes;
      ImageView selectedPlanStripes = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlanStripes == null) {
        break missingId;
      }

      // Both ConstraintLayout casts apply to the same root. A root of another type throws
      // ClassCastException here, after all children were found.
      return new FragmentPlanSelectedBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, premiumPlanActiveSubtitle, selectedPlanActiveContinue, selectedPlanActiveTitle, selectedPlanStripes);
    }
    // The int id becomes a readable name such as package:id/selected_plan_stripes for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
