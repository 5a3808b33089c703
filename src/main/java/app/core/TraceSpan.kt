package app.core

import io.sentry.ISpan
import io.sentry.SpanStatus

/**
 * A Sentry span (io.sentry.ISpan) as the Java DAOs trace their queries: a child per query, its
 * status and error, then finished.
 */
class TraceSpan(val span: ISpan) : ITransaction {

    override fun startChild(operation: String, description: String?): TraceSpan = TraceSpan(span.startChild(operation, description))

    fun startSpan(operation: String, description: String?): ISpan = span.startChild(operation, description)

    override fun setStatus(status: SpanStatus?) {
        span.status = status
    }

    override fun setThrowable(throwable: Throwable?) {
        span.throwable = throwable
    }

    override fun finish() {
        span.finish()
    }

    override fun finish(status: SpanStatus?) {
        span.finish(status)
    }

    fun finishWithStatus(status: SpanStatus?) {
        span.finish(status)
    }
}
