package app.core;

import io.sentry.SpanStatus;

/** The statuses the database code sets on its Sentry spans. */
public final class TaskStatus {
    public static final SpanStatus OK = SpanStatus.OK;
    public static final SpanStatus INTERNAL_ERROR = SpanStatus.INTERNAL_ERROR;

    private TaskStatus() {
    }
}
