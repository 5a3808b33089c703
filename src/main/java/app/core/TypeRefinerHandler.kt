/*
 * A function object that, when invoked, passes the KotlinTypeRefiner, the stored scope and the
 * supertypes to FlexibleTypeFactory.flag, then returns null.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

class TypeRefinerHandler(
    val supertypes: List<TypeProjection>,
    val refiner: ScopeContract,
    concreteType: TypeAttributes,
    val scope: TypeConstructorNode,
    nullable: Boolean
) : (KotlinTypeRefiner) -> Any? {

    override fun invoke(kotlinTypeRefiner: KotlinTypeRefiner): Any? {
        FlexibleTypeFactory.flag(scope, kotlinTypeRefiner, supertypes)
        return null
    }
}
