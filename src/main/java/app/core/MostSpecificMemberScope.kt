/*
 * Wraps a member scope so that function, property and callable lookups keep only the most specific
 * member of each overridable group. ScopeFactory gathers each type's member scope, filters them,
 * and wraps only a composite of two or more.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation

class MostSpecificMemberScope(private val containingScope: ScopeContract) : BaseMemberScope() {
    /**
     * Takes the functions the base scope finds under the name and reduces each group of mutually
     * overriding ones to its most specific member.
     */
    override fun getFunctions(name: ItemTitle, location: LookupLocation): Collection<FunctionDescriptor?> = OverridingUtil.selectMostSpecificInEachOverridableGroup(
        titleDescriptors = super.getFunctions(name, location),
        callExpression = MostSpecificSelector
    )

    override fun getVariables(name: ItemTitle, location: LookupLocation): Collection<PropertyDescriptor?> = OverridingUtil.selectMostSpecificInEachOverridableGroup(
        titleDescriptors = super.getVariables(name, location),
        callExpression = MostSpecificSelector2
    )

    object ScopeFactory {
        fun create(message: String, types: Collection<AbstractTypeBase>): ScopeContract {
            var it = types.iterator()
            // Capacity is sized from the input collection, and one scope is added per type in
            // iteration order.
            val destination = ArrayList<ScopeContract>(ListUtils.collectionSizeOrDefault(list = types))
            while (it.hasNext()) {
                destination.add(it.next().getMemberScope())
            }
            val valid = CollectionUtilsKt.filterValidItems(scopes = destination)
            var result : ScopeContract
            when (valid.size) {
                0 -> result = ScopeContract.EmptyScope
                1 -> result = valid[0]
                else -> result = CompositeMemberScope(message, valid.toTypedArray())
            }
            // For example, three valid scopes give a CompositeMemberScope wrapped in this class.
            // Zero scopes give EmptyScope, and a single scope is returned as is, without wrapping.
            return if (valid.size <= 1) result else MostSpecificMemberScope(containingScope = result)
        }
    }

    override fun getDescriptors(kindFilter: DescriptorKindFilter, nameFilter: Function1<ItemTitle, Boolean>): Collection<SourceMarker> {
        val callables = ArrayList<CallableMember>()
        val others = ArrayList<SourceMarker>()
        // Non-callable descriptors pass through untouched and come first in the returned
        // collection.
        for (descriptor in super.getDescriptors(kindFilter, nameFilter)) {
            if (descriptor is CallableMember) {
                callables.add(descriptor)
            } else {
                others.add(descriptor)
            }
        }
        // Only callable members are narrowed to the most specific one of each overridable group.
        return others + OverridingUtil.selectMostSpecificInEachOverridableGroup(
            titleDescriptors = callables,
            callExpression = { this }
        )
    }

    override fun getContainingScope(): ScopeContract {
        return containingScope
    }
}
