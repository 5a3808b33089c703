/*
 * Declares three three-argument function providers and a default value for select clauses built on
 * SelectInstance; the file-level opt-in covers the internal coroutines API used here.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.core

import kotlinx.coroutines.selects.SelectInstance

interface SelectBuilderOps {
    fun onSelectResult(): TriFunction<Any, SelectInstance<*>, Any?, Unit>
    fun onAwaitCancellation(): TriFunction<SelectInstance<*>, Any?, Any?, Function1<Throwable, Unit>>
    fun onSelectFallback(): TriFunction<Any?, Any?, Any?, Any?>
    fun defaultValue(): Any
}
