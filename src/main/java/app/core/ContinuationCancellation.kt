/*
 * Cancellation record for a continuation: a null cause is replaced by a CancellationException
 * naming the continuation, and an int resumed flag is kept for atomic updates.
 */
package app.core

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.Continuation

class ContinuationCancellation(
    continuation: Continuation<*>,
    cause: Throwable?,
    handleOnCancellation: Boolean
) : CancellationBase(cause ?: CancellationException("Continuation $continuation was cancelled normally"), handleOnCancellation) {

    companion object {
        /**
         * The updater finds the flag by its field name, so renaming that field breaks class
         * initialisation.
         */
        @JvmField
        val RESUMED_UPDATER: AtomicIntegerFieldUpdater<ContinuationCancellation> = AtomicIntegerFieldUpdater.newUpdater(
            ContinuationCancellation::class.java, "_resumed\$volatile"
        )
    }

    @Volatile
    private var `_resumed$volatile` = 0
}
