/*
 * Declares a lookup scope over named variables, functions and classifiers. Empty is an instance
 * whose name sets are all empty, and the companion holds a shared predicate that accepts any name.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation

public interface ScopeContract : ItemProvider {
    public val variableNames: Set<ItemTitle>


    public val functionNames: Set<ItemTitle>


    /**
     * Only this name set is nullable, and Empty returns an empty set rather than null.
     */
    public val classifierNames: Set<ItemTitle>?

    public fun getContributedVariables(name: ItemTitle, location: LookupLocation): Collection<*>

    public fun getContributedFunctions(name: ItemTitle, location: LookupLocation): Collection<*>?

    public object Empty : AbstractScopeContract() {
        override val variableNames: Set<ItemTitle>
            get() = emptySet()

        override val functionNames: Set<ItemTitle>
            get() = emptySet()

        override val classifierNames: Set<ItemTitle>
            get() = emptySet()
    }

    public companion object {
        @JvmField
        public val ALWAYS_TRUE: (ItemTitle) -> Boolean = { true }

        /** The scope with nothing in it (the object [Empty]). */
        @JvmField
        public val EmptyScope: ScopeContract = Empty
    }
}
