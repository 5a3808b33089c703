/*
 * When a fragment is attached, gives the owner's shared observer to that fragment's lifecycle if
 * the fragment's tag is still pending in the owner.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentDetachListener implements FragmentAttachListener {
    public final FragmentOwner owner;

    public FragmentDetachListener(FragmentOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void attach(FragmentManager fragmentManager, Fragment fragment) {
        // Only fragments whose tag was still pending get the observer
        if (owner.pendingTags.remove(fragment.getTag())) {
            // The tag was consumed by the check above, so a later fragment with the same tag is
            // skipped.
            fragment.getLifecycle().a(owner.observer);
        }
    }

}
