package app.core;

import android.os.Bundle;

/**
 * Puts the shared analytics parameters into an event's bundle.
 */
public final class BundleUtils {
    private BundleUtils() {
    }

    /** The event's number within the session, under the analytics parameter name. */
    public static void putPosition(int position, Bundle bundle) {
        bundle.putLong("event_number_in_session", position);
    }
}
