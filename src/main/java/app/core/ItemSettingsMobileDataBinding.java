/*
 * Binds the mobile-data settings row: a subtitle text and a switch inside a constraint-layout
 * root. There is no inflate here, so callers inflate or find the row themselves and pass its root
 * to bind. bind resolves the subtitle and then the switch, and throws naming the first one
 * missing.
 */
package app.core;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSettingsMobileDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView connectionSubtitle;

  /**
   * Declared as CompoundButton, so the layout may use any CompoundButton subclass under this id.
   */
  @NonNull
  public final CompoundButton connectionSwitch;

  public ItemSettingsMobileDataBinding(@NonNull ConstraintLayout rootView, @NonNull TextView connectionSubtitle, @NonNull CompoundButton connectionSwitch) {
    this.rootView = rootView;
    this.connectionSubtitle = connectionSubtitle;
    this.connectionSwitch = connectionSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsMobileDataBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.connection_subtitle;
      TextView connectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (connectionSubtitle == null) {
        break missingId;
      }

      id = R.id.connection_switch;
      CompoundButton connectionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (connectionSwitch == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than a
      // missing-view error.
      return new ItemSettingsMobileDataBinding((ConstraintLayout) rootView, connectionSubtitle, connectionSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
