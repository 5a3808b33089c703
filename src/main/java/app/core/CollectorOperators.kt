package app.core

import android.os.Bundle

/** A new bundle with this bundle's values and then the other's (the other's win on the same key). */
operator fun Bundle.plus(other: Bundle): Bundle = Bundle(this).apply { putAll(other) }

operator fun <T> PlaybackListenerSet<T>.plusAssign(listener: T) {
    collection.add(listener)
}

operator fun <T> PlaybackListenerSet<T>.minusAssign(listener: T) {
    collection.remove(listener)
}
