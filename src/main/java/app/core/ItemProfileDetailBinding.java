/*
 * Binds the detailed profile layout, whose LinearLayout root holds the avatar, an avatar stroke
 * image, a lock icon and the name. inflate and bind share one path: inflate creates the tree, then
 * bind resolves the four children by id in declaration order. bind then builds the binding, or
 * throws with the resource name of the first child it could not find.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemProfileDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView avatarStroke;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView name;

  public ItemProfileDetailBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView avatar, @NonNull ImageView avatarStroke, @NonNull ImageView lock, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarStroke = avatarStroke;
    this.lock = lock;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching while the parent's layout params still
    // apply. addView attaches only when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_profile_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileDetailBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // In this labelled block, each failed lookup breaks out to the throw below instead of
    // returning, so the success path is the only return.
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

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast.
      return new ItemProfileDetailBinding((LinearLayout) rootView, avatar, avatarStroke, lock, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
