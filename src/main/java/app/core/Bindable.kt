/*
 * Adds a keyed setter and a callback to property access and a paging data flow.
 */
package app.core

interface Bindable<T, V>: PropertyAccessor<T, V>, PagingDataFlow<V> {
    val callback: Callback<T, V>

    fun set(key: T, value: V)

    interface Callback<T, V>: PagingDataFlow.Holder<V>, BinaryFunction<T, V, Unit>
}
