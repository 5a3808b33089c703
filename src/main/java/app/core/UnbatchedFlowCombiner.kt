/*
 * Merges the latest values of two sources, which arrive one slot at a time through onNext, into
 * calls to combineFn. Each call is labelled as the initial one or as triggered by slot 0 or slot
 * 1. A Mutex serialises the writes to the shared values array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.core

import androidx.paging.CombineSource

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class UnbatchedFlowCombiner<T1, T2>(private val combineFn: suspend (T1?, T2?, actionType: CombineSource) -> Unit) {
    private val mutex = Mutex()
    private val values: Array<Any?> = Array(2) { UnsetValue }
    private val slots = Array(2) { CompletableDeferred<Unit>() }
    private val channel = CompletableDeferred<Unit>()

    suspend fun onNext(slotIdx: Int, value: Any?) {
        slots.let {
            val slot = it[slotIdx]
            when {
                // The first value of a slot passes straight through; later values
                // wait until the first combined value has been sent.
                slot.isCompleted -> channel.await()
                else -> slot.complete(Unit)
            }
        }

        mutex.withLock {
            // isInitial is read before the store. For example, when slot 1 arrives after slot 0,
            // that call fills the last unset slot and gets INITIAL.
            val isInitial = values.any { it === UnsetValue }
            values[slotIdx] = value

            @Suppress("UNCHECKED_CAST")
            if (values.none { it === UnsetValue }) {
                val type =
                    when {
                        isInitial -> CombineSource.INITIAL
                        slotIdx == 0 -> CombineSource.RECEIVER
                        else -> CombineSource.OTHER
                    }

                combineFn(values[0] as T1?, values[1] as T2?, type)
                // Completing the deferred again has no effect, so this releases the waiting later
                // values only once.
                channel.complete(Unit)
            }

        }
    }
}
