package app.core

import io.sentry.SpanStatus

/** A traced span as Room's generated loaders name it (Sentry's ITransaction); [TraceSpan] is it. */
interface ITransaction {
    fun startChild(operation: String, description: String?): ITransaction
    fun setStatus(status: SpanStatus?)
    fun setThrowable(throwable: Throwable?)
    fun finish()
    fun finish(status: SpanStatus?)
}
