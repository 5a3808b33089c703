/*
 * Binds the covered web view screen's layout. bind finds the WebView by id under a
 * ConstraintLayout root, and the constructor stores it with the root in final fields.
 */
package cz.obvano.core.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.obvano.core.R;

public final class FragmentCoveredWebviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final WebView webView;

  /**
   * No checks happen here; bind is the path that guarantees non-null views.
   */
  public FragmentCoveredWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoveredWebviewBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The container needs no lookup because it is the root view itself, so only the WebView can
      // be missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new FragmentCoveredWebviewBinding((ConstraintLayout) rootView, container, webView);
    }
    // Reached only when the WebView lookup failed, so the exception always names R.id.webview's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
