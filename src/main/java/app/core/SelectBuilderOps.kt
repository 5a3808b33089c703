@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.core

interface SelectBuilderOps {
    fun onSelectResult(): TriFunction<Any, SelectTarget<*>, Any?, Unit>
    fun onAwaitCancellation(): TriFunction<SelectTarget<*>, Any?, Any?, Function1<Throwable, Unit>>
    fun onSelectFallback(): TriFunction<Any?, Any?, Any?, Any?>
    fun defaultValue(): Any
}
