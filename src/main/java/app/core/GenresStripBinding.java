/*
 * Holds typed references to the genres strip layout's root and its four children: an arrow text, a
 * genres RecyclerView, a title and a subtitle. inflate builds the layout from
 * R.layout.layout_genres_strip and passes it to bind. bind looks up each child by id under the
 * root and creates the binding only when all four are found.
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

public final class GenresStripBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView arrowView;

  @NonNull
  public final RecyclerView genresStripRv;

  @NonNull
  public final TextView stripSubtitle;

  @NonNull
  public final TextView stripTitle;

  public GenresStripBinding(@NonNull ConstraintLayout rootView, @NonNull TextView arrowView, @NonNull RecyclerView genresStripRv, @NonNull TextView stripSubtitle, @NonNull TextView stripTitle) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.genresStripRv = genresStripRv;
    this.stripSubtitle = stripSubtitle;
    this.stripTitle = stripTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenresStripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout params and the view is
    // added by the explicit addView below; if attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_genres_strip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenresStripBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so the first missing view breaks out with id still
    // naming it for the error below; the views after it are never looked up.
    missingId: {
      id = R.id.arrow_view;
      TextView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.genres_strip_rv;
      RecyclerView genresStripRv = ViewBindings.findChildViewById(rootView, id);
      if (genresStripRv == null) {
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

      return new GenresStripBinding((ConstraintLayout) rootView, arrowView, genresStripRv, stripSubtitle, stripTitle);
    }
    // Turns the missing view's numeric id into its resource name so the exception message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
