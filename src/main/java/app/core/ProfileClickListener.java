/*
 * Click listener for the profile detail screen. It clears the fragment's exit transition and then
 * navigates with the fragment's nav controller: to the automatic-play destination for type 0, and
 * to the video-quality destination for any other type.
 */
package app.core;

import android.view.View;
import androidx.navigation.ActionOnlyNavDirections;

import cz.obvano.profile.ui.profileDetailFragment.ProfileDetailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileClickListener implements View.OnClickListener {
    public final ProfileDetailFragment fragment;
    public final int type;

    public ProfileClickListener(ProfileDetailFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ProfileDetailFragment fragment = this.fragment;
                StateHolder<Object>[] delegates = ProfileDetailFragment.propertyDelegates;
                // Throws NullPointerException if the listener was built with a null fragment.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // With the exit transition set to null, the fragment leaves without an exit
                // animation on this navigation.
                fragment.setExitTransition(null);
                NavigationHelper.navigateWithOptions(ByteEscaper.findNavController(fragment), new ActionOnlyNavDirections(ViewIds7.proceed_to_automatic_play), null);
                return;
            default:
                ProfileDetailFragment detailFragment = this.fragment;
                StateHolder<Object>[] detailDelegates = ProfileDetailFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                detailFragment.setExitTransition(null);
                NavigationHelper.navigateWithOptions(ByteEscaper.findNavController(detailFragment), new ActionOnlyNavDirections(ViewIds7.proceed_to_video_quality), null);
                return;
        }
    }
}
