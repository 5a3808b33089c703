package app.core

/**
 * A property whose value is read from a receiver of type [T].
 */
interface PropertyAccessor<T, V>: MutableProvider<V>, (T) -> V {

    /**
     * The getter is itself callable with a receiver, like the accessor.
     */
    interface PropertyAccessorGetter<T, V> : MutableProvider.Getter<V>, (T) -> V

    fun get(thisRef: T): V

    fun getStore(): PropertyAccessorGetter<T, V>
}
