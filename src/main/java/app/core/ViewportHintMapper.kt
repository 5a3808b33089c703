/*
 * Adapts a flow of viewport hints into generational hints: collecting the mapper collects the
 * upstream flow through a private collector that tags every hint with the generation fixed at
 * construction and forwards it downstream. No buffering or filtering happens, so each upstream
 * emission yields exactly one downstream emission, in the same order and coroutine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_TYPE_PARAMETER_BOUND")

package app.core

import androidx.paging.GenerationalViewportHint
import androidx.paging.ViewportHint

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that wraps each emitted viewportHint with its generation number.
 */
public class ViewportHintMapper(
    private val upstream: Flow<ViewportHint>,
    private val generation: Int,
) : Flow<GenerationalViewportHint> {
    override suspend fun collect(collector: FlowCollector<GenerationalViewportHint>) {
        upstream.collect(
            GenerationalHintCollector(
                collector = collector,
                generation = generation,
            )
        )
    }

    private class GenerationalHintCollector(
        private val collector: FlowCollector<GenerationalViewportHint>,
        private val generation: Int,
    ) : FlowCollector<ViewportHint> {
        override suspend fun emit(value: ViewportHint) {
            val mappedEvent = GenerationalViewportHint(generation, value)
            collector.emit(mappedEvent)
        }
    }
}
