/*
 * Wraps a ConstraintLayout root holding a MaterialButton and five included quality rows, each
 * exposed as its own QualityRowBinding. bind finds the button first. For each row it then finds
 * the outer view by id and binds it at once, before moving on, so rows are bound in field order.
 * If any of these six ids has no view, bind throws a NullPointerException that names it. The root
 * fills both rootView and container.
 */
package cz.obvano.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import common.QualityRowBinding;
import cz.obvano.profile.R;

public final class FragmentVideoQualityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton videoQualityBtn;

  /**
   * Each of the five row fields is a nested binding, not a view; the row's own views are reached
   * through it.
   */
  @NonNull
  public final QualityRowBinding videoQualityDownloadHigh;

  @NonNull
  public final QualityRowBinding videoQualityDownloadLow;

  @NonNull
  public final QualityRowBinding videoQualityStreamingHigh;

  @NonNull
  public final QualityRowBinding videoQualityStreamingLow;

  @NonNull
  public final QualityRowBinding videoQualityStreamingMax;

  public FragmentVideoQualityBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull MaterialButton videoQualityBtn, @NonNull QualityRowBinding videoQualityDownloadHigh, @NonNull QualityRowBinding videoQualityDownloadLow, @NonNull QualityRowBinding videoQualityStreamingHigh, @NonNull QualityRowBinding videoQualityStreamingLow, @NonNull QualityRowBinding videoQualityStreamingMax) {
    this.rootView = rootView;
    this.container = container;
    this.videoQualityBtn = videoQualityBtn;
    this.videoQualityDownloadHigh = videoQualityDownloadHigh;
    this.videoQualityDownloadLow = videoQualityDownloadLow;
    this.videoQualityStreamingHigh = videoQualityStreamingHigh;
    this.videoQualityStreamingLow = videoQualityStreamingLow;
    this.videoQualityStreamingMax = videoQualityStreamingMax;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoQualityBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.video_quality_btn;
      MaterialButton videoQualityBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityBtn == null) {
        break missingId;
      }

      // Each row takes two steps: first the include's outer view is found here, where only a null
      // result leads to the throw. Then it goes to QualityRowBinding.bind, and anything that call
      // throws passes out of this method unchanged.
      id = R.id.video_quality_download_high;
      View videoQualityDownloadHighView = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityDownloadHighView == null) {
        break missingId;
      }
      QualityRowBinding videoQualityDownloadHigh = QualityRowBinding.bind(videoQualityDownloadHighView);

      // Example: if the button and the download-high row exist but video_quality_download_low does
      // not, the high row is already bound when this check breaks with id set to that id, and that
      // nested binding is dropped along with the exception.
      id = R.id.video_quality_download_low;
      View videoQualityDownloadLowView = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityDownloadLowView == null) {
        break missingId;
      }
      QualityRowBinding videoQualityDownloadLow = QualityRowBinding.bind(videoQualityDownloadLowView);

      id = R.id.video_quality_streaming_high;
      View videoQualityStreamingHighView = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityStreamingHighView == null) {
        break missingId;
      }
      QualityRowBinding videoQualityStreamingHigh = QualityRowBinding.bind(videoQualityStreamingHighView);

      id = R.id.video_quality_streaming_low;
      View videoQualityStreamingLowView = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityStreamingLowView == null) {
        break missingId;
      }
      QualityRowBinding videoQualityStreamingLow = QualityRowBinding.bind(videoQualityStreamingLowView);

      id = R.id.video_quality_streaming_max;
      View videoQualityStreamingMaxView = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityStreamingMaxView == null) {
        break missingId;
      }
      // The last row is bound only after the other four, so a failure inside any earlier row's
      // bind stops the lookups before this id is searched.
      QualityRowBinding videoQualityStreamingMax = QualityRowBinding.bind(videoQualityStreamingMaxView);

      // The cast runs only after all six lookups and five nested binds succeeded; a root of
      // another type throws ClassCastException here.
      return new FragmentVideoQualityBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, videoQualityBtn, videoQualityDownloadHigh, videoQualityDownloadLow, videoQualityStreamingHigh, videoQualityStreamingLow, videoQualityStreamingMax);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
