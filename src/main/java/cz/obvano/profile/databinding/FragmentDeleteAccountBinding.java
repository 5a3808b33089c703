/*
 * Wraps a ConstraintLayout root holding a FrameLayout progress view and a WebView, failing with a
 * NullPointerException that names the first of the two ids not found. The root itself is stored as
 * both rootView and container.
 */
package cz.obvano.profile.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.obvano.profile.R;

public final class FragmentDeleteAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final WebView webview;

  /**
   * Public, and it checks nothing, so a binding made here directly need not match the layout that
   * bind expects.
   */
  public FragmentDeleteAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull FrameLayout progress, @NonNull WebView webview) {
    this.rootView = rootView;
    this.container = container;
    this.progress = progress;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // progress is looked up before webview, so when both are missing the message names progress.
    missingId: {
      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and passed twice; a root of another type fails
      // here with ClassCastException.
      return new FragmentDeleteAccountBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, progress, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
