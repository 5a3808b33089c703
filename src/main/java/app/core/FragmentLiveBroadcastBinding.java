/*
 * Binds the live broadcast screen's layout, whose root is a FrameLayout. bind looks up twenty-four
 * ids under the root in a fixed order and stops at the first one that is absent. Four of those
 * views are only required to exist and get no field. The content_placeholder view is bound again
 * through its own nested binding. When every view is present, the constructor receives the found
 * views plus the root, which it is given twice, once as rootView and once as mainLayout.
 */
package app.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class FragmentLiveBroadcastBinding implements ViewBinding {
  /**
   * The same object as mainLayout, because bind passes the root for both parameters.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView channelRv;

  @NonNull
  public final TextView contentDescription;

  @NonNull
  public final TextView contentInfo;

  /**
   * Unlike the other fields, this is a nested binding over the content_placeholder subtree, so its
   * inner views are reached through it rather than through this class.
   */
  @NonNull
  public final LiveBroadcastPlaceholderBinding contentPlaceholder;

  @NonNull
  public final MaterialCardView contentProgramCard;

  @NonNull
  public final TextView contentShowMore;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView contentTvProgram;

  @NonNull
  public final View liveFirstDivider;

  @NonNull
  public final TextView liveFromBeginning;

  @NonNull
  public final TextView liveNextEpisodeName;

  @NonNull
  public final TextView liveNextInfo;

  @NonNull
  public final TextView liveNextName;

  @NonNull
  public final RecyclerView liveRv;

  @NonNull
  public final View liveSecondDivider;

  @NonNull
  public final ConstraintLayout mainContentParent;

  /**
   * The root FrameLayout again, under the name the layout gives it; nothing is looked up for it.
   */
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView playContent;

  @NonNull
  public final ImageView showImage;

  @NonNull
  public final TextView showName;

  /**
   * Takes every view as given, so a caller that builds a binding directly must keep mainLayout and
   * rootView as the same view if it wants the same behaviour bind produces.
   */
  public FragmentLiveBroadcastBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView channelRv, @NonNull TextView contentDescription, @NonNull TextView contentInfo, @NonNull LiveBroadcastPlaceholderBinding contentPlaceholder, @NonNull MaterialCardView contentProgramCard, @NonNull TextView contentShowMore, @NonNull TextView contentTitle, @NonNull TextView contentTvProgram, @NonNull View liveFirstDivider, @NonNull TextView liveFromBeginning, @NonNull TextView liveNextEpisodeName, @NonNull TextView liveNextInfo, @NonNull TextView liveNextName, @NonNull RecyclerView liveRv, @NonNull View liveSecondDivider, @NonNull ConstraintLayout mainContentParent, @NonNull FrameLayout mainLayout, @NonNull NestedScrollView nestedScrollView, @NonNull TextView playContent, @NonNull ImageView showImage, @NonNull TextView showName) {
    this.rootView = rootView;
    this.channelRv = channelRv;
    this.contentDescription = contentDescription;
    this.contentInfo = contentInfo;
    this.contentPlaceholder = contentPlaceholder;
    this.contentProgramCard = contentProgramCard;
    this.contentShowMore = contentShowMore;
    this.contentTitle = contentTitle;
    this.contentTvProgram = contentTvProgram;
    this.liveFirstDivider = liveFirstDivider;
    this.liveFromBeginning = liveFromBeginning;
    this.liveNextEpisodeName = liveNextEpisodeName;
    this.liveNextInfo = liveNextInfo;
    this.liveNextName = liveNextName;
    this.liveRv = liveRv;
    this.liveSecondDivider = liveSecondDivider;
    this.mainContentParent = mainContentParent;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    this.playContent = playContent;
    this.showImage = showImage;
    this.showName = showName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Ids are checked in the order written below, so when several are missing the message names the
   * earliest one; for example, if live_rv and show_name are both absent, the exception names
   * live_rv.
   */
  @NonNull
  public static FragmentLiveBroadcastBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.channel_rv;
      RecyclerView channelRv = ViewBindings.findChildViewById(rootView, id);
      if (channelRv == null) {
        break missingId;
      }

      // content_actions only has to exist; the binding keeps no reference to it, and
      // header_layout, live_next_title and player_spacer below are handled the same way.
      id = R.id.content_actions;
      ConstraintLayout contentActions = ViewBindings.findChildViewById(rootView, id);
      if (contentActions == null) {
        break missingId;
      }

      id = R.id.content_description;
      TextView contentDescription = ViewBindings.findChildViewById(rootView, id);
      if (contentDescription == null) {
        break missingId;
      }

      id = R.id.content_info;
      TextView contentInfo = ViewBindings.findChildViewById(rootView, id);
      if (contentInfo == null) {
        break missingId;
      }

      // The placeholder is first found as a plain View so that its absence goes through the
      // missing-id path like every other view.
      id = R.id.content_placeholder;
      View contentPlaceholderView = ViewBindings.findChildViewById(rootView, id);
      if (contentPlaceholderView == null) {
        break missingId;
      }
      // Anything the nested bind throws leaves this method directly, without the missing-id
      // message built at the end of this method.
      LiveBroadcastPlaceholderBinding contentPlaceholder = LiveBroadcastPlaceholderBinding.bind(contentPlaceholderView);

      id = R.id.content_program_card;
      MaterialCardView contentProgramCard = ViewBindings.findChildViewById(rootView, id);
      if (contentProgramCard == null) {
        break missingId;
      }

      id = R.id.content_show_more;
      TextView contentShowMore = ViewBindings.findChildViewById(rootView, id);
      if (contentShowMore == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.content_tv_program;
      TextView contentTvProgram = ViewBindings.findChildViewById(rootView, id);
      if (contentTvProgram == null) {
        break missingId;
      }

      // header_layout is required but not stored.
      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.live_first_divider;
      View liveFirstDivider = ViewBindings.findChildViewById(rootView, id);
      if (liveFirstDivider == null) {
        break missingId;
      }

      id = R.id.live_from_beginning;
      TextView liveFromBeginning = ViewBindings.findChildViewById(rootView, id);
      if (liveFromBeginning == null) {
        break missingId;
      }

      id = R.id.live_next_episode_name;
      TextView liveNextEpisodeName = ViewBindings.findChildViewById(rootView, id);
      if (liveNextEpisodeName == null) {
        break missingId;
      }

      id = R.id.live_next_info;
      TextView liveNextInfo = ViewBindings.findChildViewById(rootView, id);
      if (liveNextInfo == null) {
        break missingId;
      }

      id = R.id.live_next_name;
      TextView liveNextName = ViewBindings.findChildViewById(rootView, id);
      if (liveNextName == null) {
        break missingId;
      }

      // live_next_title is required but not stored, while the other live_next views become fields.
      id = R.id.live_next_title;
      TextView liveNextTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveNextTitle == null) {
        break missingId;
      }

      id = R.id.live_rv;
      RecyclerView liveRv = ViewBindings.findChildViewById(rootView, id);
      if (liveRv == null) {
        break missingId;
      }

      id = R.id.live_second_divider;
      View liveSecondDivider = ViewBindings.findChildViewById(rootView, id);
      if (liveSecondDivider == null) {
        break missingId;
      }

      id = R.id.main_content_parent;
      ConstraintLayout mainContentParent = ViewBindings.findChildViewById(rootView, id);
      if (mainContentParent == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.play_content;
      TextView playContent = ViewBindings.findChildViewById(rootView, id);
      if (playContent == null) {
        break missingId;
      }

      // player_spacer is checked for presence only.
      id = R.id.player_spacer;
      Space playerSpacer = ViewBindings.findChildViewById(rootView, id);
      if (playerSpacer == null) {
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

      // The root is cast to FrameLayout twice, for rootView and mainLayout; a root of another type
      // throws ClassCastException after all twenty-four lookups have succeeded.
      return new FragmentLiveBroadcastBinding((FrameLayout) rootView, channelRv, contentDescription, contentInfo, contentPlaceholder, contentProgramCard, contentShowMore, contentTitle, contentTvProgram, liveFirstDivider, liveFromBeginning, liveNextEpisodeName, liveNextInfo, liveNextName, liveRv, liveSecondDivider, mainContentParent, (FrameLayout) rootView, nestedScrollView, playContent, showImage, showName);
    }
    // By this point id holds the failing lookup, and getResourceName turns it into the
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
