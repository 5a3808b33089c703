/*
 * Didomi callback that, when invoked, forces the consent notice to show over the activity hosting
 * the stored CreateProfileFragment.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;

import cz.obvano.profile.ui.createProfileFragment.CreateProfileFragment;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;

public final class ForceShowNoticeCallable implements DidomiCallable {
    public final CreateProfileFragment fragment;

    public ForceShowNoticeCallable(CreateProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call() {
        Fragment this$0 = fragment;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // callback runs.
        Didomi.Companion.getInstance().forceShowNotice(this$0.requireActivity());
    }
}
