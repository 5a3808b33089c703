/*
 * Wraps an avatar list item's layout. bind looks up the avatar image and its stroke image by id
 * among the root's children and pairs them with the root, cast to FrameLayout. The first view it
 * cannot find stops the lookup, and a NullPointerException names that view's resource.
 */
package app.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class AvatarItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView avatarStroke;

  public AvatarItemBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView avatar, @NonNull ImageView avatarStroke) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarStroke = avatarStroke;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarItemBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_stroke;
      ImageView avatarStroke = ViewBindings.findChildViewById(rootView, id);
      if (avatarStroke == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new AvatarItemBinding((FrameLayout) rootView, avatar, avatarStroke);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
