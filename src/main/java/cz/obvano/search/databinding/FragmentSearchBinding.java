/*
 * Holds typed references to the search screen layout's views, so callers reach them without
 * looking them up. bind searches the given root for each required id in a fixed order. If every id
 * is found, it builds the holder; otherwise it throws, naming the first id that is missing. The
 * constructor only stores what bind found, and getRoot hands back the root the views were found
 * under. Every field is final and set once, so a binding describes one inflated view tree and must
 * be rebuilt for a new one.
 */
package cz.obvano.search.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import cz.obvano.search.R;

/**
 * Implementing ViewBinding lets shared code take any screen's binding and call getRoot on it.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * When built through bind, this is the root itself, not a separate child view.
   */
  @NonNull
  public final CoordinatorLayout container;

  /**
   * Typed as a plain View, so any view type carrying this id passes the lookup.
   */
  @NonNull
  public final View dummyView;

  @NonNull
  public final TextView episodeSubtitle;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final RecyclerView groupEpisode;

  @NonNull
  public final RecyclerView groupMovies;

  @NonNull
  public final RecyclerView groupSeries;

  @NonNull
  public final TextView moviesSubtitle;

  @NonNull
  public final TextView moviesTitle;

  /**
   * A FrameLayout, so toggling it shows or hides a whole container, not a single progress widget.
   */
  @NonNull
  public final FrameLayout progressbar;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final LinearLayout searchGroupLl;

  @NonNull
  public final NestedScrollView searchGroups;

  /**
   * The input layout wraps the editable field; the field itself is reached through its
   * getEditText.
   */
  @NonNull
  public final TextInputLayout searchInput;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final RecyclerView searchSuggestionsRv;

  @NonNull
  public final TextView seriesSubtitle;

  @NonNull
  public final TextView seriesTitle;

  @NonNull
  public final SwipeRefreshLayout swipeParent;

  @NonNull
  public final LinearLayout toolbarParent;

  public FragmentSearchBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout container, @NonNull View dummyView, @NonNull TextView episodeSubtitle, @NonNull TextView episodeTitle, @NonNull RecyclerView groupEpisode, @NonNull RecyclerView groupMovies, @NonNull RecyclerView groupSeries, @NonNull TextView moviesSubtitle, @NonNull TextView moviesTitle, @NonNull FrameLayout progressbar, @NonNull TextView searchCancel, @NonNull LinearLayout searchGroupLl, @NonNull NestedScrollView searchGroups, @NonNull TextInputLayout searchInput, @NonNull RecyclerView searchRv, @NonNull RecyclerView searchSuggestionsRv, @NonNull TextView seriesSubtitle, @NonNull TextView seriesTitle, @NonNull SwipeRefreshLayout swipeParent, @NonNull LinearLayout toolbarParent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.container = container;
    this.dummyView = dummyView;
    this.episodeSubtitle = episodeSubtitle;
    this.episodeTitle = episodeTitle;
    this.groupEpisode = groupEpisode;
    this.groupMovies = groupMovies;
    this.groupSeries = groupSeries;
    this.moviesSubtitle = moviesSubtitle;
    this.moviesTitle = moviesTitle;
    this.progressbar = progressbar;
    this.searchCancel = searchCancel;
    this.searchGroupLl = searchGroupLl;
    this.searchGroups = searchGroups;
    this.searchInput = searchInput;
    this.searchRv = searchRv;
    this.searchSuggestionsRv = searchSuggestionsRv;
    this.seriesSubtitle = seriesSubtitle;
    this.seriesTitle = seriesTitle;
    this.swipeParent = swipeParent;
    this.toolbarParent = toolbarParent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Narrows ViewBinding's View return type to CoordinatorLayout, so callers get the concrete
    // root type.
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it still names the view that was
    // not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error below; reaching the
    // return inside means every required view was found.
    missingId: {
      id = R.id.appBarLayout;
      // Searches the root's descendants for the id and returns null when none matches, which sends
      // control to the error path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The order of these lookups decides which id the error names when several are missing: it
      // is always the first one in this sequence.
      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.episode_subtitle;
      TextView episodeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeSubtitle == null) {
        break missingId;
      }

      id = R.id.episode_title;
      TextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      id = R.id.group_episode;
      RecyclerView groupEpisode = ViewBindings.findChildViewById(rootView, id);
      if (groupEpisode == null) {
        break missingId;
      }

      id = R.id.group_movies;
      RecyclerView groupMovies = ViewBindings.findChildViewById(rootView, id);
      if (groupMovies == null) {
        break missingId;
      }

      id = R.id.group_series;
      RecyclerView groupSeries = ViewBindings.findChildViewById(rootView, id);
      if (groupSeries == null) {
        break missingId;
      }

      id = R.id.movies_subtitle;
      TextView moviesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (moviesSubtitle == null) {
        break missingId;
      }

      id = R.id.movies_title;
      TextView moviesTitle = ViewBindings.findChildViewById(rootView, id);
      if (moviesTitle == null) {
        break missingId;
      }

      id = R.id.progressbar;
      FrameLayout progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.search_cancel;
      TextView searchCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.search_group_ll;
      LinearLayout searchGroupLl = ViewBindings.findChildViewById(rootView, id);
      if (searchGroupLl == null) {
        break missingId;
      }

      id = R.id.search_groups;
      NestedScrollView searchGroups = ViewBindings.findChildViewById(rootView, id);
      if (searchGroups == null) {
        break missingId;
      }

      id = R.id.search_input;
      TextInputLayout searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_rv;
      RecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      id = R.id.search_suggestions_rv;
      RecyclerView searchSuggestionsRv = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestionsRv == null) {
        break missingId;
      }

      id = R.id.series_subtitle;
      TextView seriesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (seriesSubtitle == null) {
        break missingId;
      }

      id = R.id.series_title;
      TextView seriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (seriesTitle == null) {
        break missingId;
      }

      id = R.id.swipe_parent;
      SwipeRefreshLayout swipeParent = ViewBindings.findChildViewById(rootView, id);
      if (swipeParent == null) {
        break missingId;
      }

      id = R.id.toolbar_ll_parent;
      LinearLayout toolbarLlParent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLlParent == null) {
        break missingId;
      }

      id = R.id.toolbar_parent;
      LinearLayout toolbarParent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarParent == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout twice, once as rootView and once as container, so a
      // root of any other type throws ClassCastException here. The arguments must keep the
      // constructor's order, because several neighbours share a type, such as the three
      // RecyclerViews, and a swap would still compile.
      return new FragmentSearchBinding((CoordinatorLayout) rootView, appBarLayout, (CoordinatorLayout) rootView, dummyView, episodeSubtitle, episodeTitle, groupEpisode, groupMovies, groupSeries, moviesSubtitle, moviesTitle, progressbar, searchCancel, searchGroupLl, searchGroups, searchInput, searchRv, searchSuggestionsRv, seriesSubtitle, seriesTitle, swipeParent, toolbarParent);
    }
    // getResourceName returns the "package:type/entry" form. For example, a missing search_rv
    // makes the message end in ":id/search_rv".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException that names the missing view, never a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
