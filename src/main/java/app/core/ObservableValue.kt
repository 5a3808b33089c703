/*
 * Readable state that is also callable, with a mutable builder in store.
 */
package app.core

interface ObservableValue<V> : StateHolder<V>, Function0<V> {
    interface Builder<V> : StateHolder.MutableProvider<V>, Function0<V>

    val store: ObservableValue.Builder<V>
}
