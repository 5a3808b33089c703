package app.core;

import java.util.concurrent.TimeoutException;

/** The error of a timed future whose time ran out; its stack trace is not filled, as it says nothing. */
public final class TimedOutError extends TimeoutException {
    public TimedOutError(String message) {
        super(message);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
