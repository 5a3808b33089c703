package app.core

import kotlin.reflect.jvm.internal.impl.utils.SmartList

// Merges two collections, adding into the first one in place when it is already a LinkedHashSet
fun <T> mergeWith(
    collection1: Collection<T>?,
    collection: Collection<T>
): Collection<T>? {
    // An empty second collection returns the first unchanged, even when it is null.
    if (collection.isEmpty()) {
        return collection1
    }
    if (collection1 == null) {
        return collection
    }
    // The caller's set is mutated in place, and anyone sharing it sees the additions.
    if (collection1 is LinkedHashSet<T>) {
        collection1.addAll(collection)
        return collection1
    }
    // Order is kept and duplicates are dropped, e.g. [a, b, a] plus [c] gives {a, b, c}.
    val collection2 = LinkedHashSet(collection1)
    collection2.addAll(collection)
    return collection2
}

// Keeps the non-null items that are not the empty scope
fun filterValidItems(list: ArrayList<ScopeContract?>): SmartList<ScopeContract> {
    val result = SmartList<ScopeContract>()
    for (obj in list) {
        // EmptyScope is compared by identity, not by equals.
        if (obj != null && obj !== ScopeContract.EmptyScope) {
            result.add(obj)
        }
    }
    return result
}
