/*
 * Gives typed access to a plan change layout: a ConstraintLayout root, also exposed as container,
 * a close image and a go_to_light button. bind finds the two children by id, close first. If one
 * is absent, it throws a NullPointerException with the resource name of the first missing id. A
 * root that is not a ConstraintLayout fails the cast with ClassCastException.
 */
package cz.obvano.subscription.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import cz.obvano.subscription.R;

public final class FragmentChangePlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * This holds the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton goToLight;

  public FragmentChangePlanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close, @NonNull ConstraintLayout container, @NonNull MaterialButton goToLight) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.goToLight = goToLight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePlanBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.go_to_light;
      MaterialButton goToLight = ViewBindings.findChildViewById(rootView, id);
      if (goToLight == null) {
        break missingId;
      }

      // This is reached only after both lookups succeed, so the constructor never receives a null
      // child.
      return new FragmentChangePlanBinding((ConstraintLayout) rootView, close, (ConstraintLayout) rootView, goToLight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
