package app.core

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor

interface ItemProvider {
    /**
     * With no arguments, uses the default kind filter and accepts every title.
     */
    fun queryItems(
        filter: ItemKindFilter = ItemKindFilter.DEFAULT,
        predicate: (ItemTitle) -> Boolean = ItemScope.ACCEPT_ALL
    ): Collection<ItemDescriptor>

    fun createSubscription(keyword: ItemTitle, titleEtag: LookupHint): ClassifierDescriptor
}
