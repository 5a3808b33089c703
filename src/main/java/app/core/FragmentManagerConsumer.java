/*
 * Consumer that casts each value to FragmentEvent and, only when fragmentManager.L() returns true,
 * calls fragmentManager.r with the event's enabled flag and false.
 */
package app.core;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentManagerConsumer implements Consumer {
    public final FragmentManager fragmentManager;

    @Override
    public void accept(Object t) {
        FragmentEvent event = (FragmentEvent) t;
        if (fragmentManager.L()) {
            fragmentManager.r(event.enabled, false);
        }
    }

    public FragmentManagerConsumer(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
