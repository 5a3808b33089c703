package app.core;

import androidx.fragment.app.Fragment;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;

/**
 * Handed to Didomi's onReady by the profile screens' consent rows: once the SDK is ready it forces the consent notice
 * on the fragment's activity (as ForceShowNoticeCallable does for CreateProfileFragment). kind names the calling click.
 */
public final class ConsentReadyCallback implements DidomiCallable {
    public final Fragment fragment;
    public final int kind;

    public ConsentReadyCallback(Fragment fragment) {
        this(fragment, 0);
    }

    public ConsentReadyCallback(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void call() {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        Didomi.Companion.getInstance().forceShowNotice(fragment.requireActivity());
    }
}
