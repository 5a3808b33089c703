package app.core

/** Adds a listener to, or removes it from, the listener collection of a player part. */
object ListenerUtils {
    @JvmStatic
    fun <T> addListener(listeners: MutableCollection<T>, listener: T): Boolean = listeners.add(listener)

    @JvmStatic
    fun <T> removeListener(listeners: MutableCollection<T>, listener: T): Boolean = listeners.remove(listener)
}
