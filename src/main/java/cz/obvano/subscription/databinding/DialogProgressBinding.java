/*
 * Wraps a progress dialog layout whose FrameLayout root has no children looked up by id. inflate
 * builds the view and hands it to bind, which stores that root as both rootView and container.
 */
package cz.obvano.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.obvano.subscription.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  public DialogProgressBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false means parent only supplies layout params. Attaching
    // happens through the explicit addView below, and only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // The root is the container the dialog shows once it is laid out.
    return new DialogProgressBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
