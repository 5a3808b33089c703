/*
 * Mutable set base whose size is recomputed by computeCount on every read.
 */
package app.core

import java.util.AbstractSet

internal abstract class CountingSet<E> : AbstractSet<E>(), MutableSet<E> {
    override val size: Int
        get() = computeCount()
    abstract fun computeCount(): Int
}
