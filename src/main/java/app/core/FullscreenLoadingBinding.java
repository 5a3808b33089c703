package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FullscreenLoadingBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View close;

  @NonNull
  public final TextView loadingNote;

  public FullscreenLoadingBinding(@NonNull View rootView, @NonNull View close, @NonNull TextView loadingNote) {
    this.rootView = rootView;
    this.close = close;
    this.loadingNote = loadingNote;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenLoadingBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.loading_note;
      TextView loadingNote = ViewBindings.findChildViewById(rootView, id);
      if (loadingNote == null) {
        break missingId;
      }

      return new FullscreenLoadingBinding((View) rootView, close, loadingNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
