/*
 * Defines a closed set of checks that a descriptor's return type equals one built-in type: Unit,
 * Boolean or Int. Each object supplies the type name for its description and a selector that picks
 * the expected type from the descriptor's builtIns, which isApplicable compares by equality.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.KotlinType

internal sealed class ReturnTypeCheck(
    returnsWhat: String,
    val typeSelector: (MemberScope) -> KotlinType
) : Checker {

    object UnitCheck : ReturnTypeCheck("Unit", { it.unitType })
    object BooleanCheck : ReturnTypeCheck("Boolean", { it.getBuiltInType(PrimitiveType.BOOLEAN) })
    object IntCheck : ReturnTypeCheck("Int", { it.getBuiltInType(PrimitiveType.INT) })

    private val expectedDescription = "must return $returnsWhat"

    override fun isApplicable(functionDescriptor: ConstructorDescriptor): Boolean {
        return functionDescriptor.returnType == typeSelector(functionDescriptor.builtIns)
    }

    override val description: String
        get() = expectedDescription
}
