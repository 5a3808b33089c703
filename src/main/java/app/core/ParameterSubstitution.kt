/*
 * Substitutes type parameters by position. A key whose classifier is a TypeParameter gets the
 * argument at that parameter's index, as long as the parameter stored there has the same name.
 * Emptiness depends only on arguments.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

class ParameterSubstitution(
    val parameters: Array<TypeParameter>,
    val arguments: Array<TypeProjection>,
    val placeholder: Boolean
) : TypeSubstitution() {
    override fun isEmpty(): Boolean = arguments.isEmpty()

    override fun isPlaceholder(): Boolean = placeholder

    override fun substitute(key: KotlinType): TypeProjection? {
        val classifierDescriptor = key.constructor.declarationDescriptor
        if (classifierDescriptor is TypeParameter) {
            val index = classifierDescriptor.index
            // Both checks must hold, or null is returned as for other keys; for example, index 2
            // with two parameters gives null.
            if (index < parameters.size && parameters[index].name == classifierDescriptor.name) {
                return arguments[index]
            }
        }
        return null
    }
}
