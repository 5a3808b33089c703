/*
 * Cancels the held job on every invocation, whatever throwable, or null, is passed in.
 */
package app.core

import kotlinx.coroutines.Job

internal class CancelOnFailure(private val job: Job) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        job.cancel()
    }
}
