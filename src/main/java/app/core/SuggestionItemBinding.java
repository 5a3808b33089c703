/*
 * Binds the suggestion row layout. bind finds the row's only TextView, suggestion_text, under the
 * root and wraps both in the binding. A row without that view fails with the id's resource name,
 * as the other bindings do.
 */
package app.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SuggestionItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView text;

  public SuggestionItemBinding(@NonNull FrameLayout rootView, @NonNull TextView text, int variant) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionItemBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.suggestion_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a row layout whose root is another view type throws
      // ClassCastException here. The variant argument is passed as 0.
      return new SuggestionItemBinding((FrameLayout) rootView, text, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
