package app.core

import android.os.CancellationSignal
import kotlinx.coroutines.Job

/**
 * Cancels the cancellation signal, if any, and the job when invoked.
 */
internal class CancelSignalHandler(
    private val cancellationSignal: CancellationSignal?,
    private val job: Job,
) : Function1<Throwable?, Unit> {
    /**
     * The cause is ignored; the signal is cancelled first, then the job with no cause.
     */
    override fun invoke(cause: Throwable?) {
        cancellationSignal?.cancel()
        job.cancel(null)
    }
}
