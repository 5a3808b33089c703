/*
 * Any subclass must also implement BackedCollection, or reading size throws ClassCastException.
 */
package app.core

import java.util.AbstractCollection

abstract class CollectionBase<E> : AbstractCollection<E>() {

    final override val size: Int
        get() = (this as BackedCollection<*>).backing.length
}
