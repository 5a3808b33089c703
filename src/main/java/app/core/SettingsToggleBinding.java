/*
 * Binds the views of a settings row. bind finds the subtitle, title and toggle children of a root
 * view by id. When all three exist, it wraps them in one holder together with the root, which must
 * be a ConstraintLayout. getRoot returns that root. If any child is missing, bind throws a
 * NullPointerException that names the missing resource.
 */
package app.core;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsToggleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final CompoundButton toggle;

  public SettingsToggleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitle, @NonNull TextView title, @NonNull CompoundButton toggle) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order subtitle, title, toggle. When several views are missing, the
   * exception names the first one absent in that order.
   */
  @NonNull
  public static SettingsToggleBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggle;
      CompoundButton toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed in is not a ConstraintLayout.
      return new SettingsToggleBinding((ConstraintLayout) rootView, subtitle, title, toggle);
    }
    // Converts the numeric id into its full resource name, in the package:type/entry form, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
