/*
 * Ties the include_episode_adapter layout to typed fields: inflate builds the view tree, bind
 * finds each required child under the root and hands them to the constructor, and getRoot returns
 * the ConstraintLayout root. Since bind throws before construction when any child is absent, every
 * field of a built binding is non-null.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

public final class IncludeEpisodeAdapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView episodeRv;

  @NonNull
  public final AutoCompleteTextView episodeSeasonActv;

  @NonNull
  public final TextInputLayout episodeSeasonTil;

  @NonNull
  public final TextView episodeSort;

  @NonNull
  public final View filterOnly;

  @NonNull
  public final TextView filterOnlyText;

  @NonNull
  public final Guideline guideMiddle;

  public IncludeEpisodeAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView episodeRv, @NonNull AutoCompleteTextView episodeSeasonActv, @NonNull TextInputLayout episodeSeasonTil, @NonNull TextView episodeSort, @NonNull View filterOnly, @NonNull TextView filterOnlyText, @NonNull Guideline guideMiddle) {
    this.rootView = rootView;
    this.episodeRv = episodeRv;
    this.episodeSeasonActv = episodeSeasonActv;
    this.episodeSeasonTil = episodeSeasonTil;
    this.episodeSort = episodeSort;
    this.filterOnly = filterOnly;
    this.filterOnlyText = filterOnlyText;
    this.guideMiddle = guideMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEpisodeAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater makes no LayoutParams for the root, so the XML root's
    // layout_ attributes have no effect until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEpisodeAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false gives the root LayoutParams of the parent's type but leaves the
    // adding to the next step; attachToParent true therefore needs a non-null parent, or addView
    // fails.
    View root = inflater.inflate(R.layout.include_episode_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEpisodeAdapterBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // A break skips the return and reaches the throw, so the block ends either with a full binding
    // or with id set to the missing view. Lookups go in alphabetical id order, so with filter_only
    // and guide_middle both absent only filter_only is named.
    missingId: {
      id = R.id.episode_rv;
      RecyclerView episodeRv = ViewBindings.findChildViewById(rootView, id);
      if (episodeRv == null) {
        break missingId;
      }

      id = R.id.episode_season_actv;
      AutoCompleteTextView episodeSeasonActv = ViewBindings.findChildViewById(rootView, id);
      if (episodeSeasonActv == null) {
        break missingId;
      }

      id = R.id.episode_season_til;
      TextInputLayout episodeSeasonTil = ViewBindings.findChildViewById(rootView, id);
      if (episodeSeasonTil == null) {
        break missingId;
      }

      id = R.id.episode_sort;
      TextView episodeSort = ViewBindings.findChildViewById(rootView, id);
      if (episodeSort == null) {
        break missingId;
      }

      id = R.id.filter_only;
      View filterOnly = ViewBindings.findChildViewById(rootView, id);
      if (filterOnly == null) {
        break missingId;
      }

      id = R.id.filter_only_text;
      TextView filterOnlyText = ViewBindings.findChildViewById(rootView, id);
      if (filterOnlyText == null) {
        break missingId;
      }

      id = R.id.guide_middle;
      Guideline guideMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guideMiddle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // even when every child was found.
      return new IncludeEpisodeAdapterBinding((ConstraintLayout) rootView, episodeRv, episodeSeasonActv, episodeSeasonTil, episodeSort, filterOnly, filterOnlyText, guideMiddle);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
