/*
 * Binds a settings row that shows an icon, a note and a title. bind finds the three child views by
 * id under the given root, in that order, and throws a NullPointerException naming the first one
 * missing. The root is kept as a plain View, so the row works whatever the layout's top element
 * is.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileSettingItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView title;

  public ProfileSettingItemBinding(@NonNull View rootView, @NonNull ImageView icon, @NonNull TextView note, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.note = note;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSettingItemBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Breaking out of this block on a missing view jumps straight to the error path below.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to View always succeeds, so no root type is rejected here.
      return new ProfileSettingItemBinding((View) rootView, icon, note, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
