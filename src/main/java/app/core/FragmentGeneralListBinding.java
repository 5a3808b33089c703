/*
 * Binds a list layout that has an empty state: bind looks up five required child views under the
 * root in a fixed order and passes three of them, with the root, to the constructor. The first id
 * it cannot find stops the search, and bind throws a NullPointerException that names that id's
 * resource instead of returning a partial binding.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGeneralListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final RecyclerView offlineMediaRv;

  /**
   * Stores the views exactly as given and does no lookup of its own, so a caller that skips bind
   * must supply every view itself.
   */
  public FragmentGeneralListBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout emptyLayout, @NonNull TextView subtitle, @NonNull RecyclerView offlineMediaRv) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.subtitle = subtitle;
    this.offlineMediaRv = offlineMediaRv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralListBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // general_list_icon must exist even though no field keeps it; general_list_title below is
      // checked the same way.
      id = R.id.general_list_icon;
      ImageView generalListIcon = ViewBindings.findChildViewById(rootView, id);
      if (generalListIcon == null) {
        break missingId;
      }

      id = R.id.general_list_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.general_list_title;
      TextView generalListTitle = ViewBindings.findChildViewById(rootView, id);
      if (generalListTitle == null) {
        break missingId;
      }

      id = R.id.offline_media_rv;
      RecyclerView offlineMediaRv = ViewBindings.findChildViewById(rootView, id);
      if (offlineMediaRv == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so a root of any other view type throws
      // ClassCastException even when every child was found.
      return new FragmentGeneralListBinding((CoordinatorLayout) rootView, emptyLayout, subtitle, offlineMediaRv);
    }
    // getResourceName gives the package:type/name form, so when only offline_media_rv is absent
    // the message ends in ":id/offline_media_rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
