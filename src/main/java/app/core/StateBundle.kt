/*
 * Exposes fixed callbacks through ActionHandler3: the select-result block, the fallback function,
 * the cancellation-handler factory, and the state object as the default value. Each getter returns
 * its constructor argument unchanged.
 */
package app.core

import app.core.ds6

class StateBundle<Q>(

    private val state: ClauseOwner,
    private val block: Function3<Any, ds6<*>, Any, Unit>,
    private val resume: Function3<Any, Any, Any, Any>,
    private val cancelHandler: Function3<ds6<*>, Any, Any, Function1<Throwable, Unit>>,

    ) : ActionHandler3<Q> {


    override fun onSelectResult(): Function3<Any, ds6<*>, Any, Unit> {
        return block
    }

    override fun onAwaitCancellation(): Function3<ds6<*>, Any, Any, Function1<Throwable, Unit>>? {
        return cancelHandler
    }

    override fun onSelectFallback(): Function3<Any, Any, Any, Any> {
        return resume
    }

    override fun defaultValue(): Any {
        return state
    }
}
