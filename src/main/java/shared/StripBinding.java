/*
 * Binds a strip layout whose FrameLayout root holds one image button, found by the id
 * channel_strip_btn. bind throws a NullPointerException naming that id when the button is absent.
 */
package shared;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.obvano.core.R;

public final class StripBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView channelStripBtn;

  public StripBinding(@NonNull FrameLayout rootView, @NonNull ImageView channelStripBtn, int variant) {
    this.rootView = rootView;
    this.channelStripBtn = channelStripBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StripBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.channel_strip_btn;
      ImageView channelStripBtn = ViewBindings.findChildViewById(rootView, id);
      if (channelStripBtn == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type throws ClassCastException here,
      // after the button is found.
      return new StripBinding((FrameLayout) rootView, channelStripBtn, 0);
    }
    // Only channel_strip_btn can be named here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
