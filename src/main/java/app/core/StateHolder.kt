package app.core

import kotlin.reflect.KCallable as CallableMember
import kotlin.reflect.KFunction as FunctionMember

/**
 * Callable member whose value is read through its getter.
 */
interface StateHolder<V> : CallableMember<V> {
    fun getter(): Getter<V>

    interface Accessor<V> {
        fun property(): StateHolder<V>
    }

    interface Getter<V> : Accessor<V>, FunctionMember<V>

    /** The getter under the name the property copies' builders extend. */
    interface MutableProvider<V> : Getter<V>
}
