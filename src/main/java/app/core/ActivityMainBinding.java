/*
 * Binds the views of the activity_main layout. inflate builds the view tree from the layout, and
 * bind looks up each required child by id, failing with the resource name of the first one it
 * cannot find. The result holds the root ConstraintLayout and the found children as final fields.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ConstraintLayout fullscreenLoading;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final View snackbarAnchor;

  @NonNull
  public final BottomNavigationView navigation;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNavigation, @NonNull ConstraintLayout fullscreenLoading, @NonNull FragmentContainerView navHostFragment, @NonNull View snackbarAnchor, @NonNull BottomNavigationView navigation) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.fullscreenLoading = fullscreenLoading;
    this.navHostFragment = navHostFragment;
    this.snackbarAnchor = snackbarAnchor;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root view handed to bind, which is the root of the inflated layout.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated detached and added by hand below, so parent must be non-null
    // when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, and reaching
    // the end of the block returns the finished binding.
    missingId: {
      id = R.id.fullscreen_loading;
      ConstraintLayout fullscreenLoading = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenLoading == null) {
        break missingId;
      }

      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.snackbar_anchor;
      View snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAnchor == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation, fullscreenLoading, navHostFragment, snackbarAnchor, navigation);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, so the exception message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
