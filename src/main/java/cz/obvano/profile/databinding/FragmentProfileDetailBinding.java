/*
 * Wraps a ConstraintLayout root holding a RecyclerView and fourteen TextView links, and resolves
 * them all in bind. Unlike most bindings in this package it has no container field, so the root is
 * reachable only as rootView or through getRoot. bind checks the fifteen ids in field order and
 * stops at the first one not found, throwing a NullPointerException that names it. A layout
 * missing several views therefore reports only the earliest. All fields are final and set once.
 */
package cz.obvano.profile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.obvano.profile.R;

public final class FragmentProfileDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The only child that is not a TextView; it is looked up first, so a layout without it fails
   * before any link is checked.
   */
  @NonNull
  public final RecyclerView profileDetailRv;

  /**
   * The fourteen link fields from here on keep the order in which bind looks them up and the
   * constructor takes them, from automatic play to logout.
   */
  @NonNull
  public final TextView linkAutomaticPlay;

  @NonNull
  public final TextView linkVideoQuality;

  @NonNull
  public final TextView linkMobileData;

  @NonNull
  public final TextView linkNotifications;

  @NonNull
  public final TextView linkAccountDetail;

  @NonNull
  public final TextView linkDeviceManagement;

  @NonNull
  public final TextView linkTvLogin;

  @NonNull
  public final TextView linkNielsen;

  @NonNull
  public final TextView linkGdpr;

  @NonNull
  public final TextView linkSupportHelp;

  @NonNull
  public final TextView linkRateApp;

  @NonNull
  public final TextView linkConditions;

  @NonNull
  public final TextView linkDeleteAccount;

  @NonNull
  public final TextView linkLogout;

  /**
   * Public and unchecked; with fourteen TextView parameters in a row, arguments given out of order
   * still compile and land in the wrong fields, while bind keeps each field matched to its id.
   */
  public FragmentProfileDetailBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView profileDetailRv,
      @NonNull TextView linkAutomaticPlay, @NonNull TextView linkVideoQuality, @NonNull TextView linkMobileData,
      @NonNull TextView linkNotifications, @NonNull TextView linkAccountDetail, @NonNull TextView linkDeviceManagement,
      @NonNull TextView linkTvLogin, @NonNull TextView linkNielsen, @NonNull TextView linkGdpr,
      @NonNull TextView linkSupportHelp, @NonNull TextView linkRateApp,
      @NonNull TextView linkConditions, @NonNull TextView linkDeleteAccount, @NonNull TextView linkLogout) {
    this.rootView = rootView;
    this.profileDetailRv = profileDetailRv;
    this.linkAutomaticPlay = linkAutomaticPlay;
    this.linkVideoQuality = linkVideoQuality;
    this.linkMobileData = linkMobileData;
    this.linkNotifications = linkNotifications;
    this.linkAccountDetail = linkAccountDetail;
    this.linkDeviceManagement = linkDeviceManagement;
    this.linkTvLogin = linkTvLogin;
    this.linkNielsen = linkNielsen;
    this.linkGdpr = linkGdpr;
    this.linkSupportHelp = linkSupportHelp;
    this.linkRateApp = linkRateApp;
    this.linkConditions = linkConditions;
    this.linkDeleteAccount = linkDeleteAccount;
    this.linkLogout = linkLogout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root as cast by bind; no other field refers to it.
    return rootView;
  }

  @NonNull
  public static FragmentProfileDetailBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Any lookup that returns null breaks out to the throw below, while success returns from
    // inside the block.
    missingId: {
      id = R.id.profile_detail_rv;
      RecyclerView profileDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailRv == null) {
        break missingId;
      }
      id = R.id.link_automatic_play;
      TextView linkAutomaticPlay = ViewBindings.findChildViewById(rootView, id);
      if (linkAutomaticPlay == null) {
        break missingId;
      }
      id = R.id.link_video_quality;
      TextView linkVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (linkVideoQuality == null) {
        break missingId;
      }
      id = R.id.link_mobile_data;
      TextView linkMobileData = ViewBindings.findChildViewById(rootView, id);
      if (linkMobileData == null) {
        break missingId;
      }
      id = R.id.link_notifications;
      TextView linkNotifications = ViewBindings.findChildViewById(rootView, id);
      if (linkNotifications == null) {
        break missingId;
      }
      id = R.id.link_account_detail;
      TextView linkAccountDetail = ViewBindings.findChildViewById(rootView, id);
      if (linkAccountDetail == null) {
        break missingId;
      }
      id = R.id.link_device_management;
      TextView linkDeviceManagement = ViewBindings.findChildViewById(rootView, id);
      if (linkDeviceManagement == null) {
        break missingId;
      }
      id = R.id.link_tv_login;
      TextView linkTvLogin = ViewBindings.findChildViewById(rootView, id);
      if (linkTvLogin == null) {
        break missingId;
      }
      id = R.id.link_nielsen;
      TextView linkNielsen = ViewBindings.findChildViewById(rootView, id);
      if (linkNielsen == null) {
        break missingId;
      }
      // Example: if every view before link_gdpr exists but it does not, the check below breaks
      // with id set to link_gdpr, and the five links after it are never searched.
      id = R.id.link_gdpr;
      TextView linkGdpr = ViewBindings.findChildViewById(rootView, id);
      if (linkGdpr == null) {
        break missingId;
      }
      id = R.id.link_support_help;
      TextView linkSupportHelp = ViewBindings.findChildViewById(rootView, id);
      if (linkSupportHelp == null) {
        break missingId;
      }
      id = R.id.link_rate_app;
      TextView linkRateApp = ViewBindings.findChildViewById(rootView, id);
      if (linkRateApp == null) {
        break missingId;
      }
      id = R.id.link_conditions;
      TextView linkConditions = ViewBindings.findChildViewById(rootView, id);
      if (linkConditions == null) {
        break missingId;
      }
      id = R.id.link_delete_account;
      TextView linkDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (linkDeleteAccount == null) {
        break missingId;
      }
      id = R.id.link_logout;
      TextView linkLogout = ViewBindings.findChildViewById(rootView, id);
      if (linkLogout == null) {
        break missingId;
      }
      // Only reached after all fifteen lookups succeeded; a root that is not a ConstraintLayout
      // then throws ClassCastException rather than the missing-view error.
      return new FragmentProfileDetailBinding((ConstraintLayout) rootView, profileDetailRv, linkAutomaticPlay,
          linkVideoQuality, linkMobileData, linkNotifications, linkAccountDetail, linkDeviceManagement, linkTvLogin,
          linkNielsen, linkGdpr, linkSupportHelp, linkRateApp, linkConditions, linkDeleteAccount, linkLogout);
    }
    // getResourceName yields the full package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
