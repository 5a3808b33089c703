package app.core

import kotlin.reflect.KCallable
import kotlin.reflect.KFunction

/**
 * Callable member whose value is read through its getter.
 */
interface StateHolder<V> : KCallable<V> {
    fun getter(): Getter<V>

    interface Accessor<V> {
        fun property(): StateHolder<V>
    }

    interface Getter<V> : Accessor<V>, KFunction<V>

    /** The getter under the name the property copies' builders extend. */
    interface MutableProvider<V> : Getter<V>
}
