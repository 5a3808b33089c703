/*
 * Computes a property's constant on demand. invoke resolves the context owner, failing with
 * NullPointerException if that owner is not a proto owner. It then loads the constant by proto and
 * return type.
 */
package app.core

import kotlin.jvm.internal.Lambda

class PropertyValueComputation(
    private val memberLoader: MemberLoader,
    private val proto: PropertyProto,
    private val property: PropertyInfo,
) : Lambda<PropertyConstant>(0), () -> PropertyConstant {
    override fun invoke(): PropertyConstant {
        val owner = memberLoader.asProtoOwner(memberLoader.context.owner)!!
        val constantLoader = memberLoader.context.components.constantLoader
        return constantLoader.loadPropertyConstant(owner, proto, property.returnType) as PropertyConstant
    }
}
