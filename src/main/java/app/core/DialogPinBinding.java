/*
 * Gives typed access to a PIN dialog's views: a LinearLayout root, a Lottie animation view and a
 * PinView. bind finds both children by id under the given root and builds the binding only when
 * both exist. Otherwise it throws with the absent id's resource name. getRoot returns the root
 * that was bound.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import cz.obvano.core.ui.common.PinView;

public final class DialogPinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final PinView pinview;

  public DialogPinBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animationView, @NonNull PinView pinview) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.pinview = pinview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this block to the shared error path and skips the
    // constructor.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.pinview;
      PinView pinview = ViewBindings.findChildViewById(rootView, id);
      if (pinview == null) {
        break missingId;
      }

      // The root itself is cast, unchecked, to LinearLayout, so a root of another type fails here
      // with ClassCastException.
      return new DialogPinBinding((LinearLayout) rootView, animationView, pinview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
