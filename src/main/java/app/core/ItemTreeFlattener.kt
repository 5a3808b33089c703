/*
 * Adds each item and then its children, depth first, to an insertion-ordered set.
 */
package app.core

import java.util.LinkedHashSet

fun flattenInto(items: List<SessionRegistry>, destination: LinkedHashSet<SessionRegistry>) {
    items.forEach { item ->
        destination.add(item)
        flattenInto(item.items, destination)
    }
}
