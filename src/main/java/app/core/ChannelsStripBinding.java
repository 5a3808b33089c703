/*
 * View binding for the channels strip layout. inflate builds the layout's view tree, and bind
 * looks up its three required children by id and keeps them in final fields. A layout missing any
 * of them fails at bind time with a NullPointerException naming the missing id, rather than later
 * when a field is used.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChannelsStripBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView channelsStripRv;

  @NonNull
  public final TextView stripSubtitle;

  @NonNull
  public final TextView stripTitle;

  public ChannelsStripBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView channelsStripRv, @NonNull TextView stripSubtitle, @NonNull TextView stripTitle) {
    this.rootView = rootView;
    this.channelsStripRv = channelsStripRv;
    this.stripSubtitle = stripSubtitle;
    this.stripTitle = stripTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelsStripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching so that bind sees the layout's own root, and it is
    // attached afterwards only on request.
    View root = inflater.inflate(R.layout.layout_channels_strip, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelsStripBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // The labelled block is left by break as soon as a lookup fails, which skips the constructor.
    missingId: {
      id = R.id.channels_strip_rv;
      RecyclerView channelsStripRv = ViewBindings.findChildViewById(rootView, id);
      if (channelsStripRv == null) {
        break missingId;
      }

      id = R.id.strip_subtitle;
      TextView stripSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (stripSubtitle == null) {
        break missingId;
      }

      id = R.id.strip_title;
      TextView stripTitle = ViewBindings.findChildViewById(rootView, id);
      if (stripTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ChannelsStripBinding((ConstraintLayout) rootView, channelsStripRv, stripSubtitle, stripTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
