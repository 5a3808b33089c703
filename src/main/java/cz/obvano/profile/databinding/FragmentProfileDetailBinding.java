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

  @NonNull
  public final RecyclerView profileDetailRv;

  @NonNull
  public final TextView linkAutomaticPlay;

  @NonNull
  public final TextView linkVideoQuality;

  @NonNull
  public final TextView linkMobileData;

  @NonNull
  public final TextView linkConditions;

  @NonNull
  public final TextView linkDeleteAccount;

  @NonNull
  public final TextView linkLogout;

  public FragmentProfileDetailBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView profileDetailRv,
      @NonNull TextView linkAutomaticPlay, @NonNull TextView linkVideoQuality, @NonNull TextView linkMobileData,
      @NonNull TextView linkConditions, @NonNull TextView linkDeleteAccount, @NonNull TextView linkLogout) {
    this.rootView = rootView;
    this.profileDetailRv = profileDetailRv;
    this.linkAutomaticPlay = linkAutomaticPlay;
    this.linkVideoQuality = linkVideoQuality;
    this.linkMobileData = linkMobileData;
    this.linkConditions = linkConditions;
    this.linkDeleteAccount = linkDeleteAccount;
    this.linkLogout = linkLogout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileDetailBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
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
      return new FragmentProfileDetailBinding((ConstraintLayout) rootView, profileDetailRv, linkAutomaticPlay,
          linkVideoQuality, linkMobileData, linkConditions, linkDeleteAccount, linkLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
