/*
 * Wraps the content detail screen's large layout, rooted in a MaterialCardView. bind looks up
 * every required child by id in a fixed order and throws a NullPointerException naming the first
 * one absent. The included content layout is bound through ContentBinding. An optional
 * placeholder, when found, is wrapped as a ViewBinding and shared by three nullable fields.
 * Several views can be reached under two names: alias fields set in the constructor and three
 * getters return the same objects as the primary fields.
 */
package cz.obvano.contentDetail.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.ContentBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import cz.obvano.contentDetail.R;
import cz.obvano.core.ui.CustomTabBar;
import cz.obvano.core.ui.DownloadStateIcon;

public final class FragmentContentDetailBinding implements ViewBinding {
  /**
   * The card the whole layout hangs from; bind casts its argument to MaterialCardView, and getRoot
   * returns it.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout bottomContent;

  @NonNull
  public final FrameLayout bottomPartProgress;

  /**
   * Not a view but the binding of the included layout with id content, built by
   * ContentBinding.bind during bind.
   */
  @NonNull
  public final ContentBinding content;

  /** The loading placeholder (removed from the root once the content binds), when the layout has one. */
  public ViewBinding placeholderLayout;

  /** The placeholder as the show detail names it. */
  public ViewBinding loadingLayout;

  /** The placeholder as the bonus detail names it. */
  public ViewBinding contentLoading;

  /** The header's title, description and meta line, and its "more" button, as the show detail names them. */
  @NonNull
  public final TextView tvTitle;

  /**
   * Same object as contentDescription. The constructor copies that reference, so no separate view
   * stands behind this name.
   */
  @NonNull
  public final TextView tvDescription;

  /**
   * Same object as contentInfo, copied in the constructor.
   */
  @NonNull
  public final TextView metaInfo;

  /**
   * Same object as contentShowMore, the "more" button, copied in the constructor.
   */
  @NonNull
  public final TextView seasonButton;

  @NonNull
  public final LinearLayout contentActions;

  @NonNull
  public final TextView contentCollection;

  @NonNull
  public final TextView contentDescription;

  @NonNull
  public final ImageView contentDisabilityAd;

  @NonNull
  public final LinearLayout contentDisabilityParent;

  @NonNull
  public final ImageView contentDisabilityPp;

  @NonNull
  public final ImageView contentDisabilitySt;

  @NonNull
  public final TextView contentDownload;

  /**
   * DownloadStateIcon is a custom view class; bind types the lookup for content_download_icon as
   * that class.
   */
  @NonNull
  public final DownloadStateIcon contentDownloadIcon;

  @NonNull
  public final LinearLayout contentDownloadParent;

  @NonNull
  public final TextView contentInfo;

  @NonNull
  public final TextView contentNotification;

  @NonNull
  public final MaterialButton contentPlayEpisode;

  @NonNull
  public final TextView contentPrepremiere;

  @NonNull
  public final ImageView contentPresentationImage;

  @NonNull
  public final ImageView contentPresentationPlaceholder;

  @NonNull
  public final MaterialCardView contentProgramCard;

  @NonNull
  public final TextView contentRate;

  @NonNull
  public final TextView contentShare;

  @NonNull
  public final TextView contentShowMore;

  @NonNull
  public final CustomTabBar contentTabBar;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  /**
   * A Guideline is a ConstraintLayout helper view; it must still be present in the layout like the
   * others, or bind throws.
   */
  @NonNull
  public final Guideline guideMiddle;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView playContent;

  @NonNull
  public final Space playerSpacer;

  @NonNull
  public final TextView promoContent;

  @NonNull
  public final ImageView showImage;

  @NonNull
  public final TextView showName;

  @NonNull
  public final View tabBarDivider;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView toolbarLocked;

  @NonNull
  public final ImageView toolbarPrimaOriginals;

  @NonNull
  public final MaterialButton upsellBtn;

  @NonNull
  public final TextView upsellContent;

  @NonNull
  public final MaterialButton upsellLater;

  @NonNull
  public final ConstraintLayout upsellParent;

  /**
   * Takes one argument per stored view in bind's lookup order, with the content binding in the
   * slot for content, and stores each as given. The last four assignments give the show-detail
   * names their values from the primary fields, so both names of a pair hold one reference. The
   * placeholder fields are left null here and are filled, if at all, by bind.
   */
  public FragmentContentDetailBinding(@NonNull MaterialCardView rootView, @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout bottomContent, @NonNull FrameLayout bottomPartProgress, @NonNull ContentBinding content, @NonNull LinearLayout contentActions, @NonNull TextView contentCollection, @NonNull TextView contentDescription, @NonNull ImageView contentDisabilityAd, @NonNull LinearLayout contentDisabilityParent, @NonNull ImageView contentDisabilityPp, @NonNull ImageView contentDisabilitySt, @NonNull TextView contentDownload, @NonNull DownloadStateIcon contentDownloadIcon, @NonNull LinearLayout contentDownloadParent, @NonNull TextView contentInfo, @NonNull TextView contentNotification, @NonNull MaterialButton contentPlayEpisode, @NonNull TextView contentPrepremiere, @NonNull ImageView contentPresentationImage, @NonNull ImageView contentPresentationPlaceholder, @NonNull MaterialCardView contentProgramCard, @NonNull TextView contentRate, @NonNull TextView contentShare, @NonNull TextView contentShowMore, @NonNull CustomTabBar contentTabBar, @NonNull TextView contentTitle, @NonNull CollapsingToolbarLayout ctl, @NonNull Guideline guideMiddle, @NonNull ConstraintLayout headerLayout, @NonNull TextView playContent, @NonNull Space playerSpacer, @NonNull TextView promoContent, @NonNull ImageView showImage, @NonNull TextView showName, @NonNull View tabBarDivider, @NonNull MaterialToolbar toolbar, @NonNull ImageView toolbarLocked, @NonNull ImageView toolbarPrimaOriginals, @NonNull MaterialButton upsellBtn, @NonNull TextView upsellContent, @NonNull MaterialButton upsellLater, @NonNull ConstraintLayout upsellParent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomContent = bottomContent;
    this.bottomPartProgress = bottomPartProgress;
    this.content = content;
    this.contentActions = contentActions;
    this.contentCollection = contentCollection;
    this.contentDescription = contentDescription;
    this.contentDisabilityAd = contentDisabilityAd;
    this.contentDisabilityParent = contentDisabilityParent;
    this.contentDisabilityPp = contentDisabilityPp;
    this.contentDisabilitySt = contentDisabilitySt;
    this.contentDownload = contentDownload;
    this.contentDownloadIcon = contentDownloadIcon;
    this.contentDownloadParent = contentDownloadParent;
    this.contentInfo = contentInfo;
    this.contentNotification = contentNotification;
    this.contentPlayEpisode = contentPlayEpisode;
    this.contentPrepremiere = contentPrepremiere;
    this.contentPresentationImage = contentPresentationImage;
    this.contentPresentationPlaceholder = contentPresentationPlaceholder;
    this.contentProgramCard = contentProgramCard;
    this.contentRate = contentRate;
    this.contentShare = contentShare;
    this.contentShowMore = contentShowMore;
    this.contentTabBar = contentTabBar;
    this.contentTitle = contentTitle;
    this.ctl = ctl;
    this.guideMiddle = guideMiddle;
    this.headerLayout = headerLayout;
    this.playContent = playContent;
    this.playerSpacer = playerSpacer;
    this.promoContent = promoContent;
    this.showImage = showImage;
    this.showName = showName;
    this.tabBarDivider = tabBarDivider;
    this.toolbar = toolbar;
    this.toolbarLocked = toolbarLocked;
    this.toolbarPrimaOriginals = toolbarPrimaOriginals;
    this.upsellBtn = upsellBtn;
    this.upsellContent = upsellContent;
    this.upsellLater = upsellLater;
    this.upsellParent = upsellParent;
    // These aliases copy references already stored above, so changing text through tvTitle changes
    // the view behind contentTitle too.
    this.tvTitle = contentTitle;
    this.tvDescription = contentDescription;
    this.metaInfo = contentInfo;
    this.seasonButton = contentShowMore;
  }

  /** The header's title (content_title) under the name the detail's upsell click reads it by. */
  @NonNull
  public TextView getTitleText() {
    return contentTitle;
  }

  /** The download button's label (content_download) under the name the detail's download helpers use. */
  @NonNull
  public TextView getActionButton() {
    // Same view as the contentDownload field, so setting its label here or through the field has
    // the same effect.
    return contentDownload;
  }

  /** The main play button (play_content), whose label and icon follow the view model's play action. */
  @NonNull
  public TextView getPlayButton() {
    // Same view as playContent; the getter does no lookup and returns the field's object.
    return playContent;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The lookups run in the order shown, so when several ids are missing the message names the
   * earliest. For example, with both toolbar and upsell_btn absent it names toolbar, because
   * toolbar is checked first. A MaterialCardView root is required for the final cast; any other
   * class throws ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static FragmentContentDetailBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Each failing check breaks out of this block to the lines after it; the only way out without
    // an exception is the return inside.
    missingId: {
      id = R.id.appBarLayout;
      // ViewBindings.findChildViewById is generic, so its result is cast to the declared type at
      // each assignment. A view of another class under an id throws ClassCastException at that
      // step rather than the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_content;
      FrameLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.bottom_part_progress;
      FrameLayout bottomPartProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomPartProgress == null) {
        break missingId;
      }

      id = R.id.content;
      // Found as a plain View because it is the root of an included layout, not a view the binding
      // stores directly.
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // The included layout's own views are bound here from its root, and only the resulting
      // ContentBinding goes to the constructor.
      ContentBinding content = ContentBinding.bind(contentView);

      id = R.id.content_actions;
      LinearLayout contentActions = ViewBindings.findChildViewById(rootView, id);
      if (contentActions == null) {
        break missingId;
      }

      id = R.id.content_collection;
      TextView contentCollection = ViewBindings.findChildViewById(rootView, id);
      if (contentCollection == null) {
        break missingId;
      }

      id = R.id.content_description;
      TextView contentDescription = ViewBindings.findChildViewById(rootView, id);
      if (contentDescription == null) {
        break missingId;
      }

      id = R.id.content_disability_ad;
      ImageView contentDisabilityAd = ViewBindings.findChildViewById(rootView, id);
      if (contentDisabilityAd == null) {
        break missingId;
      }

      id = R.id.content_disability_parent;
      LinearLayout contentDisabilityParent = ViewBindings.findChildViewById(rootView, id);
      if (contentDisabilityParent == null) {
        break missingId;
      }

      id = R.id.content_disability_pp;
      ImageView contentDisabilityPp = ViewBindings.findChildViewById(rootView, id);
      if (contentDisabilityPp == null) {
        break missingId;
      }

      id = R.id.content_disability_st;
      ImageView contentDisabilitySt = ViewBindings.findChildViewById(rootView, id);
      if (contentDisabilitySt == null) {
        break missingId;
      }

      id = R.id.content_download;
      // content_download is also what getActionButton returns.
      TextView contentDownload = ViewBindings.findChildViewById(rootView, id);
      if (contentDownload == null) {
        break missingId;
      }

      id = R.id.content_download_icon;
      DownloadStateIcon contentDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentDownloadIcon == null) {
        break missingId;
      }

      id = R.id.content_download_parent;
      LinearLayout contentDownloadParent = ViewBindings.findChildViewById(rootView, id);
      if (contentDownloadParent == null) {
        break missingId;
      }

      id = R.id.content_info;
      TextView contentInfo = ViewBindings.findChildViewById(rootView, id);
      if (contentInfo == null) {
        break missingId;
      }

      id = R.id.content_notification;
      TextView contentNotification = ViewBindings.findChildViewById(rootView, id);
      if (contentNotification == null) {
        break missingId;
      }

      id = R.id.content_play_episode;
      MaterialButton contentPlayEpisode = ViewBindings.findChildViewById(rootView, id);
      if (contentPlayEpisode == null) {
        break missingId;
      }

      id = R.id.content_prepremiere;
      TextView contentPrepremiere = ViewBindings.findChildViewById(rootView, id);
      if (contentPrepremiere == null) {
        break missingId;
      }

      id = R.id.content_presentation_image;
      ImageView contentPresentationImage = ViewBindings.findChildViewById(rootView, id);
      if (contentPresentationImage == null) {
        break missingId;
      }

      id = R.id.content_presentation_placeholder;
      ImageView contentPresentationPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (contentPresentationPlaceholder == null) {
        break missingId;
      }

      id = R.id.content_program_card;
      MaterialCardView contentProgramCard = ViewBindings.findChildViewById(rootView, id);
      if (contentProgramCard == null) {
        break missingId;
      }

      id = R.id.content_rate;
      TextView contentRate = ViewBindings.findChildViewById(rootView, id);
      if (contentRate == null) {
        break missingId;
      }

      id = R.id.content_share;
      TextView contentShare = ViewBindings.findChildViewById(rootView, id);
      if (contentShare == null) {
        break missingId;
      }

      id = R.id.content_show_more;
      // content_show_more also fills seasonButton in the constructor.
      TextView contentShowMore = ViewBindings.findChildViewById(rootView, id);
      if (contentShowMore == null) {
        break missingId;
      }

      id = R.id.content_tab_bar;
      CustomTabBar contentTabBar = ViewBindings.findChildViewById(rootView, id);
      if (contentTabBar == null) {
        break missingId;
      }

      id = R.id.content_title;
      // content_title also fills tvTitle and is what getTitleText returns.
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.coordinator;
      // Required like the other lookups: a layout lacking coordinator makes bind throw with this
      // id in the message.
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.geo_id_text;
      TextView geoIdText = ViewBindings.findChildViewById(rootView, id);
      if (geoIdText == null) {
        break missingId;
      }

      id = R.id.guide_middle;
      Guideline guideMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guideMiddle == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.play_content;
      // play_content is what getPlayButton returns.
      TextView playContent = ViewBindings.findChildViewById(rootView, id);
      if (playContent == null) {
        break missingId;
      }

      id = R.id.player_placeholder_gradient;
      ImageView playerPlaceholderGradient = ViewBindings.findChildViewById(rootView, id);
      if (playerPlaceholderGradient == null) {
        break missingId;
      }

      id = R.id.player_spacer;
      // Space is a framework view that draws nothing; it is still required by id like the others.
      Space playerSpacer = ViewBindings.findChildViewById(rootView, id);
      if (playerSpacer == null) {
        break missingId;
      }

      id = R.id.promo_content;
      TextView promoContent = ViewBindings.findChildViewById(rootView, id);
      if (promoContent == null) {
        break missingId;
      }

      id = R.id.show_image;
      ImageView showImage = ViewBindings.findChildViewById(rootView, id);
      if (showImage == null) {
        break missingId;
      }

      id = R.id.show_name;
      TextView showName = ViewBindings.findChildViewById(rootView, id);
      if (showName == null) {
        break missingId;
      }

      id = R.id.tab_bar_divider;
      // tab_bar_divider is kept as a plain View, so any view class under that id passes this
      // assignment.
      View tabBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabBarDivider == null) {
        break missingId;
      }

      id = R.id.test;
      LinearLayout test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_locked;
      ImageView toolbarLocked = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLocked == null) {
        break missingId;
      }

      id = R.id.toolbar_prima_originals;
      ImageView toolbarPrimaOriginals = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPrimaOriginals == null) {
        break missingId;
      }

      id = R.id.top_screen_group;
      // A Group is a ConstraintLayout helper that carries an id like any view, so it is found and
      // checked the same way.
      Group topScreenGroup = ViewBindings.findChildViewById(rootView, id);
      if (topScreenGroup == null) {
        break missingId;
      }

      id = R.id.upsell_btn;
      MaterialButton upsellBtn = ViewBindings.findChildViewById(rootView, id);
      if (upsellBtn == null) {
        break missingId;
      }

      id = R.id.upsell_content;
      TextView upsellContent = ViewBindings.findChildViewById(rootView, id);
      if (upsellContent == null) {
        break missingId;
      }

      id = R.id.upsell_later;
      MaterialButton upsellLater = ViewBindings.findChildViewById(rootView, id);
      if (upsellLater == null) {
        break missingId;
      }

      id = R.id.upsell_parent;
      // upsell_parent is the last required lookup; passing it means every stored view and the
      // content binding exist.
      ConstraintLayout upsellParent = ViewBindings.findChildViewById(rootView, id);
      if (upsellParent == null) {
        break missingId;
      }

      // The binding is built before the placeholder lookup, so a missing placeholder cannot break
      // out of the block; only the ids above are required.
      FragmentContentDetailBinding binding = new FragmentContentDetailBinding((MaterialCardView) rootView, appBarLayout, bottomContent, bottomPartProgress, content, contentActions, contentCollection, contentDescription, contentDisabilityAd, contentDisabilityParent, contentDisabilityPp, contentDisabilitySt, contentDownload, contentDownloadIcon, contentDownloadParent, contentInfo, contentNotification, contentPlayEpisode, contentPrepremiere, contentPresentationImage, contentPresentationPlaceholder, contentProgramCard, contentRate, contentShare, contentShowMore, contentTabBar, contentTitle, ctl, guideMiddle, headerLayout, playContent, playerSpacer, promoContent, showImage, showName, tabBarDivider, toolbar, toolbarLocked, toolbarPrimaOriginals, upsellBtn, upsellContent, upsellLater, upsellParent);
      // This lookup leaves id untouched and has no break, so a layout without placeholder_layout
      // still binds, with all three placeholder fields left null.
      View placeholder = ViewBindings.findChildViewById(rootView, R.id.placeholder_layout);
      if (placeholder != null) {
        // ViewBinding has one abstract method, getRoot, so the lambda is a ViewBinding whose
        // getRoot returns the found placeholder view.
        binding.placeholderLayout = () -> placeholder;
        // The other two names get the same instance, so after bind all three are null together or
        // all point to one wrapper.
        binding.loadingLayout = binding.placeholderLayout;
        binding.contentLoading = binding.placeholderLayout;
      }
      // Returned with or without the placeholder, so callers must check placeholderLayout,
      // loadingLayout or contentLoading for null before use.
      return binding;
    }
    // Runs only after a break; id then holds the missing view's id, which getResourceName turns
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
