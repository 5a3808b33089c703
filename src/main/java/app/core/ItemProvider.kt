/*
 * Declares a source that lists item descriptors by kind filter and title predicate, and builds a
 * classifier descriptor from a title and lookup location.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation

interface ItemProvider {
    fun queryItems(
        filter: ItemKindFilter = ItemKindFilter.DEFAULT,
        predicate: (ItemTitle) -> Boolean = ItemScope.ACCEPT_ALL
    ): Collection<ItemDescriptor>

    fun createSubscription(keyword: ItemTitle, titleEtag: LookupLocation): ClassifierDescriptor
}
