package app.core

import kotlin.reflect.KFunction

internal interface PagingDataFlow<T : Any> : StateHolder<T> {
    /**
     * Returns the accessor through which this holder's state is written.
     */
    fun updater(): Updater<T>

    // Accessor that writes a new value and returns nothing.
    interface Updater<T> : StateHolder.Accessor<T>, KFunction<Unit>
}
