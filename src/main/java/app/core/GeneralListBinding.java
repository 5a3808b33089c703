/*
 * Binds a general-list layout whose root is a CoordinatorLayout. bind looks up each required child
 * by id and fails with the resource name of the first one missing. It keeps the empty-state
 * layout, subtitle and RecyclerView in fields. The icon and title are checked there but not
 * stored, and getTitleText looks the title up again on each call.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class GeneralListBinding implements LayoutBinding {
  public final CoordinatorLayout rootView;

  public final ConstraintLayout emptyLayout;

  public final TextView subtitle;

  public final RecyclerView offlineMediaRv;

  public GeneralListBinding(CoordinatorLayout rootView,
      ConstraintLayout emptyLayout, TextView subtitle, RecyclerView offlineMediaRv) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.subtitle = subtitle;
    this.offlineMediaRv = offlineMediaRv;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /** The list (the layout's one RecyclerView), as the general lists name it. */
  public RecyclerView getList() {
    return offlineMediaRv;
  }

  /** The text under the title (the list's description). */
  public TextView getDescription() {
    return subtitle;
  }

  /** The title of the empty state, which the general lists fill with the strip's title. */
  public TextView getTitleText() {
    // The title is found again on each call rather than cached; a binding made by bind has already
    // confirmed it exists under this root.
    return (TextView) ViewLookup.findChildViewById(ViewIds.general_list_title, rootView);
  }

  public static GeneralListBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before the null check, so breaking out of this labeled block
    // leaves the missing view's id for the error message.
    missingId: {
      // The root itself must be a CoordinatorLayout; any other view makes this cast throw
      // ClassCastException.
      CoordinatorLayout generalList = (CoordinatorLayout) rootView;

      id = ViewIds.empty_layout;
      ConstraintLayout emptyLayout = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
      if (emptyLayout == null) {
        break missingId;
      }

      id = ViewIds.general_list_icon;
      ImageView generalListIcon = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (generalListIcon == null) {
        break missingId;
      }

      id = ViewIds.general_list_subtitle;
      TextView subtitle = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.general_list_title;
      TextView generalListTitle = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (generalListTitle == null) {
        break missingId;
      }

      id = ViewIds.offline_media_rv;
      RecyclerView offlineMediaRv = (RecyclerView) ViewLookup.findChildViewById(id, rootView);
      if (offlineMediaRv == null) {
        break missingId;
      }

      return new GeneralListBinding(generalList, emptyLayout, subtitle, offlineMediaRv);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
