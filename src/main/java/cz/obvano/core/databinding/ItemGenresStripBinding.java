/*
 * Binds a layout whose root holds a single genre_button child. bind checks that this child exists
 * and returns it with the root as typed fields. If the child is absent, it throws a
 * NullPointerException that names the id.
 */
package cz.obvano.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import cz.obvano.core.R;

public final class ItemGenresStripBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton genreButton;

  public ItemGenresStripBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton genreButton) {
    this.rootView = rootView;
    this.genreButton = genreButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenresStripBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.genre_button;
      MaterialButton genreButton = ViewBindings.findChildViewById(rootView, id);
      if (genreButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a view with another root type throws
      // ClassCastException even when the button is present.
      return new ItemGenresStripBinding((FrameLayout) rootView, genreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
