/*
 * Binds a row layout to typed fields. bind finds the icon, the right drawable, the title and the
 * video quality level text under the given root, and the constructor keeps them with the root,
 * which getRoot hands back. A missing child makes bind throw a NullPointerException naming its
 * resource. A root that is not a ConstraintLayout fails the cast when the binding is built.
 */
package common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.obvano.profile.R;

public final class QualityRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView rightDrawable;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videoQualityLevel;

  public QualityRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull ImageView rightDrawable, @NonNull TextView title, @NonNull TextView videoQualityLevel) {
    this.rootView = rootView;
    this.icon = icon;
    this.rightDrawable = rightDrawable;
    this.title = title;
    this.videoQualityLevel = videoQualityLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QualityRowBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this labelled block on null, which skips the constructor. The
    // block returns only when all four views are found, so reaching the code after it means a view
    // was missing.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.right_drawable;
      ImageView rightDrawable = ViewBindings.findChildViewById(rootView, id);
      if (rightDrawable == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_quality_level;
      TextView videoQualityLevel = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityLevel == null) {
        break missingId;
      }

      return new QualityRowBinding((ConstraintLayout) rootView, icon, rightDrawable, title, videoQualityLevel);
    }
    // getResourceName turns the int id into its resource name, so the message names the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
