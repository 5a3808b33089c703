/*
 * Callable function reference bound to a receiver. Given an ItemTitle, it casts the receiver to
 * MemberScopeSearch and calls searchMethodsInSupertypesWithoutBuiltinMagic. Its name, owner and
 * signature describe that target for reflection.
 */
package app.core

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

internal class SupertypeMethodSearch(receiver: ClassMemberScopeSearch) :
    FunctionReference(1, receiver),
    Function1<ItemTitle, Collection<@JvmSuppressWildcards SimpleFunctionDescriptor?>> {
    override val name: String
        get() = "searchMethodsInSupertypesWithoutBuiltinMagic"

    override fun getOwner(): KDeclarationContainer = MemberScopeSearch::class

    override fun getSignature(): String =
        "searchMethodsInSupertypesWithoutBuiltinMagic(Lorg/jetbrains/kotlin/name/Name;)Ljava/util/Collection;"

    override fun invoke(p0: ItemTitle): Collection<@JvmSuppressWildcards SimpleFunctionDescriptor?> {
        // The cast throws ClassCastException if the bound receiver is not a MemberScopeSearch.
        return (receiver as MemberScopeSearch).searchMethodsInSupertypesWithoutBuiltinMagic(p0)
    }
}
