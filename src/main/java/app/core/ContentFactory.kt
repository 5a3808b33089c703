/*
 * A state holder that is also a function from D and E to V, exposing a mutable builder of the same
 * shape as store.
 */
package app.core

interface ContentFactory<D, E, V> : StateHolder<V>, (D, E) -> V {
    val store: Builder<D, E, V>

    interface Builder<D, E, V> : StateHolder.MutableProvider<V>, (D, E) -> V
}
