/*
 * Function-reference object for KotlinTypeChecker.equalTypes. Invoking it with two types forwards
 * them to the bound receiver, while name, owner and JVM signature describe that method to
 * reflection and reference comparison.
 */
package app.core

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.types.KotlinType

internal class EqualTypesReference(receiver: KotlinTypeChecker) : FunctionReference(2, receiver),
    Function2<KotlinType, KotlinType, Boolean> {
    override fun invoke(p1: KotlinType, p2: KotlinType): Boolean =
        (receiver as KotlinTypeChecker).equalTypes(p1, p2)

    override val name: String
        get() = "equalTypes"

    override fun getOwner(): KClass<*> = KotlinTypeChecker::class

    override fun getSignature(): String =
        "equalTypes(Lorg/jetbrains/kotlin/types/KotlinType;Lorg/jetbrains/kotlin/types/KotlinType;)Z"
}
