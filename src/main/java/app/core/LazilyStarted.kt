/*
 * Turns a stream of subscriber counts into a command stream with at most one START: observeState
 * shares a BooleanRef between its flow block and a StartCollector, which sets the flag on the
 * first positive count and drops every later value.
 */
package app.core

import kotlin.jvm.internal.Ref.BooleanRef

/**
 * Emits a single [ViewState.START] command once the subscription count first becomes positive.
 */
public class LazilyStarted : StateSource {
    override fun observeState(source: ValueProvider3<Int>): Flow<ViewState> = CommandFlow  {
        // A new flag is made on each collection, so every collector of the returned flow gets its
        // own START.
        var flag = BooleanRef()
        source.collect(StartCollector<Int>(flag, this))

    }

    override fun toString(): String = "SharingStarted.Lazily"

    private class StartCollector<T> (
        private val flag: BooleanRef,
        private val collector: ValueEmitter<ViewState>
    ): ValueEmitter<Int> {
        override suspend fun emit(value: Int) {
            // For counts 0, 2, 0, 1, only the 2 emits.
            if(value <= 0){
                return
            } else if (flag.element) {
                return
            }else {
                    flag.element = true
                    collector.emit(ViewState.START)
            }
        }
    }
}
