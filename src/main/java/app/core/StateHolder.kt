package app.core

/**
 * Callable member whose value is read through its getter.
 */
interface StateHolder<V> : CallableMember<V> {
    fun getter(): Getter<V>

    interface Accessor<V> {
        fun property(): StateHolder<V>
    }

    interface Getter<V> : Accessor<V>, FunctionMember<V>
}
