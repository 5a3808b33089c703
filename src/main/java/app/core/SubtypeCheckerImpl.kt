/*
 * Type checker built on AbstractTypeChecker with both flags true. isSubtypeOf requires both types
 * to be AbstractTypeBase, otherwise require throws; it then returns, as a Boolean, what
 * typeSystemContext.checkFunction yields for the pair.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.types.KotlinType

class SubtypeCheckerImpl(
    @JvmField val typeSystemContext: TypeSystemContext,
    preparer: TypePreparer,
    supertypes: TypeSupertypeHandler
) : AbstractTypeChecker(true, true, typeSystemContext, preparer, supertypes) {
    override fun isSubtypeOf(subType: KotlinType, superType: KotlinType): Boolean {
        require(subType is AbstractTypeBase)
        require(superType is AbstractTypeBase)
        return (typeSystemContext.checkFunction as (Any?, Any?) -> Any?).invoke(subType, superType) as Boolean
    }
}
