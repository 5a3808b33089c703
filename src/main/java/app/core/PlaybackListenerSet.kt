package app.core

/**
 * A set of listeners kept in the given collection. Callers that notify while listeners may be
 * added or removed iterate a copy of collection.
 */
class PlaybackListenerSet<T>(val collection: MutableCollection<T>) : MutableCollection<T> by collection {

    val items: MutableCollection<T> get() = collection

    val listeners: MutableCollection<T> get() = collection

    fun addItem(item: T): Boolean = collection.add(item)

    fun removeItem(item: T): Boolean = collection.remove(item)
}

fun <T> PlaybackListenerSet<T>.addListener(listener: T): Boolean = collection.add(listener)

fun <T> PlaybackListenerSet<T>.removeListener(listener: T): Boolean = collection.remove(listener)
