/*
 * Holds a store, a resolver and a concurrent map from ClassId to BrowseItemDiff.
 */
package app.core

import java.util.concurrent.ConcurrentHashMap

class ScopedInstanceCache(
    val store: InstanceStore,
    val resolver: InstanceResolver
) {
    val entries = ConcurrentHashMap<ClassId, BrowseItemDiff>()
}
