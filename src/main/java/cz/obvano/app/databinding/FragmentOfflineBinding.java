/*
 * Wraps the offline screen's inflated layout. bind looks up the example text and then the offline
 * button below the root by id, and throws on the first one that is absent, naming it; otherwise it
 * builds the binding around the found views. The root fills both rootView and container, so those
 * two fields always hold one object.
 */
package cz.obvano.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import cz.obvano.app.R;

public final class FragmentOfflineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView exampleText;

  @NonNull
  public final MaterialButton offlineBtn;

  public FragmentOfflineBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull TextView exampleText, @NonNull MaterialButton offlineBtn) {
    this.rootView = rootView;
    this.container = container;
    this.exampleText = exampleText;
    this.offlineBtn = offlineBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // The block is left only by the return on success or by a break on a missing view, so the
    // lines after it run only for the error.
    missingId: {
      id = R.id.example_text;
      TextView exampleText = ViewBindings.findChildViewById(rootView, id);
      if (exampleText == null) {
        break missingId;
      }

      id = R.id.offline_btn;
      MaterialButton offlineBtn = ViewBindings.findChildViewById(rootView, id);
      if (offlineBtn == null) {
        break missingId;
      }

      // The root is cast twice to ConstraintLayout, so a root of another class fails here with
      // ClassCastException, not with the missing-view message.
      return new FragmentOfflineBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, exampleText, offlineBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
