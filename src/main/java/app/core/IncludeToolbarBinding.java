/*
 * Binds an already inflated view that contains the toolbar include: bind looks up the app bar, the
 * content view and the toolbar beneath rootView and passes them to the constructor, and getRoot
 * returns rootView as given. No inflate method is offered, so the view tree must be built
 * elsewhere.
 */
package app.core;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class IncludeToolbarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View contentView;

  public IncludeToolbarBinding(@NonNull View rootView, @NonNull AppBarLayout appBarLayout, @NonNull MaterialToolbar toolbar, @NonNull View contentView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // The three lookups run in alphabetical id order, so with both content_view and toolbar
    // missing the error names content_view.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so any root type is accepted; only the three children
      // must exist.
      return new IncludeToolbarBinding((View) rootView, appBarLayout, toolbar, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
