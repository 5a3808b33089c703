/*
 * Holds a download state icon's views inside a FrameLayout root: a circular progress indicator and
 * two image views, an icon and a lock. bind looks them up in the order progress, static_icon,
 * static_lock and stops at the first one missing. The exception then names only that id, even if
 * later ones are absent too.
 */
package app.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class WidgetDownloadStateIconBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final ImageView staticIcon;

  @NonNull
  public final ImageView staticLock;

  public WidgetDownloadStateIconBinding(@NonNull FrameLayout rootView, @NonNull CircularProgressIndicator progress, @NonNull ImageView staticIcon, @NonNull ImageView staticLock) {
    this.rootView = rootView;
    this.progress = progress;
    this.staticIcon = staticIcon;
    this.staticLock = staticLock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDownloadStateIconBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.progress;
      // Searches the root's descendants, not the root itself; a view with this id but of another
      // type fails here with ClassCastException.
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.static_icon;
      ImageView staticIcon = ViewBindings.findChildViewById(rootView, id);
      if (staticIcon == null) {
        break missingId;
      }

      id = R.id.static_lock;
      ImageView staticLock = ViewBindings.findChildViewById(rootView, id);
      if (staticLock == null) {
        break missingId;
      }

      // The root must be a FrameLayout, else this cast throws ClassCastException.
      return new WidgetDownloadStateIconBinding((FrameLayout) rootView, progress, staticIcon, staticLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
