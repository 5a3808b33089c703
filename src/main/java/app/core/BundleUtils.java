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

    /** The same number for the loggers that read it as a long (the event count of FBAnalytics). */
    public static void putEventNumber(long eventNumber, Bundle bundle) {
        bundle.putLong("event_number_in_session", eventNumber);
    }

    /* putEventNumber and prepare under the names each hand-logged event calls them by. */
    public static void putParam(long eventNumber, Bundle bundle) {
        putEventNumber(eventNumber, bundle);
    }

    public static void putEventCount(long eventNumber, Bundle bundle) {
        putEventNumber(eventNumber, bundle);
    }

    public static void prepareForLogging(Bundle bundle) {
        prepare(bundle);
    }

    public static void applyIndex(long eventNumber, Bundle bundle) {
        putEventNumber(eventNumber, bundle);
    }

    public static void applyFlags(long eventNumber, Bundle bundle) {
        putEventNumber(eventNumber, bundle);
    }

    public static void finalizeBundle(Bundle bundle) {
        prepare(bundle);
    }

    public static void putSessionCount(long eventNumber, Bundle bundle) {
        putEventNumber(eventNumber, bundle);
    }

    public static void sanitize(Bundle bundle) {
        prepare(bundle);
    }

    /** Cleans a finished event bundle in place, as FBAnalytics cleans its own events before logging. */
    public static void prepare(Bundle bundle) {
        Bundle clean = FBAnalytics.Companion.cleaned(bundle);
        bundle.clear();
        bundle.putAll(clean);
    }

    public static void normalize(Bundle bundle) {
        prepare(bundle);
    }
}
