/*
 * Combines several member scopes into one by asking every member in array order and joining the
 * answers. Name sets are unioned, descriptor lookups are folded through mergeWith, and classifier
 * lookup prefers a non-expect result. The factory drops the empty scope and flattens nested
 * composites, returning a composite only for two or more remaining members.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation

class CompositeMemberScope(val debugName: String, val members: Array<out ScopeContract>) : ScopeContract {
    override fun getFunctionNames(): Set<ItemTitle> {
        // LinkedHashSet drops names repeated across members and keeps first-seen order.
        val result = LinkedHashSet<ItemTitle>()
        for (scope in members) {
            result.addAll(scope.getFunctionNames())
        }
        return result
    }

    override fun getContributedVariables(name: ItemTitle, location: LookupLocation): Collection<SourceMarker> {
        // Zero or one member skips merging; a single member's collection is returned as it comes.
        return when (members.size) {
            0 -> emptyList()
            1 -> members[0].getContributedVariables(name, location)
            else -> {
                // Stays null until the first member answers; each later result is merged in by
                // mergeWith.
                var descriptors: Collection<SourceMarker>? = null
                for (scope in members) {
                    descriptors = mergeWith(descriptors, scope.getContributedVariables(name, location))
                }
                // An empty set stands in if merging left null.
                descriptors ?: emptySet()
            }
        }
    }

    override fun getContributedFunctions(name: ItemTitle, location: LookupLocation): Collection<SourceMarker> {
        return when (members.size) {
            0 -> emptyList()
            1 -> members[0].getContributedFunctions(name, location)
            else -> {
                var descriptors: Collection<SourceMarker>? = null
                for (scope in members) {
                    descriptors = mergeWith(descriptors, scope.getContributedFunctions(name, location))
                }
                descriptors ?: emptySet()
            }
        }
    }

    override fun getVariableNames(): Set<ItemTitle> {
        val result = LinkedHashSet<ItemTitle>()
        for (scope in members) {
            result.addAll(scope.getVariableNames())
        }
        return result
    }

    override fun getContributedDescriptors(kindFilter: DescriptorKindFilter, nameFilter: (ItemTitle) -> Boolean): Collection<SourceMarker> {
        return when (members.size) {
            0 -> emptyList()
            1 -> members[0].getContributedDescriptors(kindFilter, nameFilter)
            else -> {
                var descriptors: Collection<SourceMarker>? = null
                for (scope in members) {
                    descriptors = mergeWith(descriptors, scope.getContributedDescriptors(kindFilter, nameFilter))
                }
                descriptors ?: emptySet()
            }
        }
    }

    override fun getClassifierNames(): Set<ItemTitle>? {
        // The union is delegated to SetUnion over the members and may be null.
        return SetUnion.union(members.asIterable())
    }

    override fun getContributedClassifier(name: ItemTitle, location: LookupLocation): ClassifierDescriptor? {
        // A non-expect classifier wins at once; otherwise the first expect one is returned.
        var fallback: ClassifierDescriptor? = null
        for (scope in members) {
            val contributedClassifier = scope.getContributedClassifier(name, location)
            if (contributedClassifier != null) {
                // A result that is not an ExpectClassifier, or whose isExpect() is false, ends the
                // search.
                if (contributedClassifier !is ExpectClassifier || !contributedClassifier.isExpect()) {
                    return contributedClassifier
                }
                // Only the first expect classifier is kept. Example: members give expect A, then B
                // that is not expect, so B is returned; if both are expect, A is returned.
                if (fallback == null) {
                    fallback = contributedClassifier
                }
            }
        }
        return fallback
    }

    override fun toString(): String {
        return debugName
    }

    class Factory {
        companion object {
            fun create(debugName: String, scopes: List<ScopeContract>): ScopeContract {
                // Empty scopes are skipped and nested composite scopes are flattened.
                val filteredScopes = CompactList<ScopeContract>()
                for (scope in scopes) {
                    // Compared by identity with the shared empty scope.
                    if (scope !== ScopeContract.EmptyScope) {
                        if (scope is CompositeMemberScope) {
                            // A nested composite adds its members, not itself.
                            filteredScopes.addAll(scope.members)
                        } else {
                            filteredScopes.add(scope)
                        }
                    }
                }
                // Example: [EmptyScope, s1] gives s1 itself; [s1, composite(s2, s3)] gives a new
                // composite over s1, s2 and s3.
                return when (filteredScopes.size) {
                    0 -> ScopeContract.EmptyScope
                    1 -> filteredScopes[0]
                    else -> CompositeMemberScope(debugName, filteredScopes.toTypedArray())
                }
            }
        }
    }
}
