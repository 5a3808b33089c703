/*
 * Wraps the offline media screen's inflated layout. Its root must be a CoordinatorLayout holding a
 * RecyclerView with id offline_media_rv; bind returns the binding, or throws a
 * NullPointerException naming that id.
 */
package cz.obvano.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.obvano.app.R;

public final class FragmentOfflineMediaBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView offlineMediaRv;

  public FragmentOfflineMediaBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView offlineMediaRv) {
    this.rootView = rootView;
    this.offlineMediaRv = offlineMediaRv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineMediaBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.offline_media_rv;
      RecyclerView offlineMediaRv = ViewBindings.findChildViewById(rootView, id);
      if (offlineMediaRv == null) {
        break missingId;
      }

      // Reached only when the list was found. The cast throws ClassCastException if the root is
      // not a CoordinatorLayout.
      return new FragmentOfflineMediaBinding((CoordinatorLayout) rootView, offlineMediaRv);
    }
    // getResourceName turns the id into its package:type/entry name, which the exception message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
