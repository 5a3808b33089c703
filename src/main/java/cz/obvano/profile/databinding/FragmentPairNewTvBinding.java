/*
 * Wraps a FrameLayout root holding a camera frame view, a note TextView, a CameraX PreviewView and
 * a ProgressBar, resolving them in bind. It fails with a NullPointerException that names the first
 * id not found. The root is stored twice, as rootView and as rootLayout.
 */
package cz.obvano.profile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.obvano.profile.R;

public final class FragmentPairNewTvBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView; bind passes the one root for both fields.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Typed as plain View, so callers needing more than View methods must cast it themselves.
   */
  @NonNull
  public final View addDeviceCameraFrame;

  @NonNull
  public final TextView addTvDeviceNote;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ProgressBar progress;

  public FragmentPairNewTvBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout,
      @NonNull View addDeviceCameraFrame, @NonNull TextView addTvDeviceNote, @NonNull PreviewView previewView,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.addDeviceCameraFrame = addDeviceCameraFrame;
    this.addTvDeviceNote = addTvDeviceNote;
    this.previewView = previewView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairNewTvBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // The order is frame, note, preview, progress; if only the preview is missing, the first two
    // checks pass and id holds previewView when the block is left.
    missingId: {
      id = R.id.add_device_camera_frame;
      View addDeviceCameraFrame = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceCameraFrame == null) {
        break missingId;
      }
      id = R.id.add_tv_device_note;
      TextView addTvDeviceNote = ViewBindings.findChildViewById(rootView, id);
      if (addTvDeviceNote == null) {
        break missingId;
      }
      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The cast runs after every lookup succeeded, so a root that is not a FrameLayout fails here
      // with ClassCastException.
      return new FragmentPairNewTvBinding((FrameLayout) rootView, (FrameLayout) rootView, addDeviceCameraFrame,
          addTvDeviceNote, previewView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
