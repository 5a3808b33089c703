/*
 * Returns the functions a scope contributes for the given title, looked up as super members. It
 * yields an empty collection when the lookup gives null.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation

class MembersLambda(val title: ItemTitle) : LambdaBase(1), Function1<ScopeContract, Collection<*>> {

    override fun invoke(scopeContract: ScopeContract): Collection<*> {
        return scopeContract.getContributedFunctions(title, NoLookupLocation.WHEN_GET_SUPER_MEMBERS).orEmpty()
    }
}
