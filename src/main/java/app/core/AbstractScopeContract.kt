package app.core

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation

/**
 * Base of the member scopes (kotlin-reflect's MemberScopeImpl): a scope that contributes nothing unless
 * a subclass says otherwise. It has no classifiers, so asking it for one by name fails.
 */
abstract class AbstractScopeContract : ScopeContract {
    override fun getContributedVariables(name: ItemTitle, location: LookupLocation): Collection<*> = emptyList<Any>()

    override fun getContributedFunctions(name: ItemTitle, location: LookupLocation): Collection<*>? = emptyList<Any>()

    override fun queryItems(filter: ItemKindFilter, predicate: (ItemTitle) -> Boolean): Collection<ItemDescriptor> =
        emptyList()

    override fun createSubscription(keyword: ItemTitle, titleEtag: LookupLocation): ClassifierDescriptor =
        throw NoSuchElementException("No classifier $keyword in $this")
}
