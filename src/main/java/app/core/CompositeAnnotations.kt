/*
 * Combines two TypeEnhancement instances into one. The boolean checks pass if either part passes,
 * and the qualifier lookup uses the first part's result before the second's. The enhancement steps
 * run the first part and then pass its output to the second.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

class CompositeAnnotations(private val first: TypeEnhancement, private val second: TypeEnhancement) : TypeEnhancement() {
    override fun isNullable(): Boolean = first.isNullable() || second.isNullable()

    override fun isDeprecated(): Boolean = first.isDeprecated() || second.isDeprecated()
    
    override fun enhance(annotations: PackageFragments): PackageFragments = second.enhance(
        first.enhance(annotations)
    )
    
    override fun getQualifierFor(type: KotlinType): TypeProjection? = first.getQualifierFor(type) ?: second.getQualifierFor(type)
    
    override fun enhanceTopLevel(topLevelType: KotlinType, position: Variance): KotlinType = 
        second.enhanceTopLevel(first.enhanceTopLevel(topLevelType, position), position)
}
