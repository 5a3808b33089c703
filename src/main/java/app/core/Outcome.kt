package app.core

import java.util.concurrent.CancellationException

/**
 * A job whose children ask it why it was cancelled (kotlinx's ParentJob): a child job ([ResultCallback2])
 * hears of its parent's cancellation through onResult.
 */
interface Outcome : CoroutineJob {
    fun getChildJobCancellationCause(): CancellationException
}
