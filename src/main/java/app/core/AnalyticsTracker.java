package app.core;

/**
 * The current Sentry span, as the Java DAOs and loaders reach it to trace their queries (the
 * Kotlin code's AnalyticsTracker is the screen tracker, a typealias Java does not see).
 */
public final class AnalyticsTracker {
    private AnalyticsTracker() {
    }

    /** The span running on this thread's scope, or null when none is. */
    public static TraceSpan currentSpan() {
        return AnalyticsTracker2.Companion.current();
    }

    public static ITransaction getCurrentTransaction() {
        return currentSpan();
    }

    public static TraceSpan getSpan() {
        return currentSpan();
    }
}
