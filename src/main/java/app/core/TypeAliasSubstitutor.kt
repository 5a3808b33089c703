/*
 * Records one step of type alias expansion: the alias descriptor, its arguments and a map from its
 * type parameters to those arguments, linked to the enclosing step through parent.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.types.TypeProjection

class TypeAliasSubstitutor(
    val parent: TypeAliasSubstitutor?,
    val descriptor: ScheduleDataSource,
    val arguments: List<TypeProjection>,
    val substitutionMap: Map<TypeParameter, TypeProjection>
) {
    fun containsDescriptor(descriptor: ScheduleDataSource): Boolean {
        // Walks the parent chain, so the check covers this step and every enclosing one.
        return this.descriptor == descriptor || parent != null && parent.containsDescriptor(descriptor)
    }

    object Factory {
        fun create(
            parent: TypeAliasSubstitutor?, typeAliasDescriptor: ScheduleDataSource, arguments: List<TypeProjection>
        ): TypeAliasSubstitutor {
            // Pairs parameters and arguments by position, and zip stops at the shorter list. For
            // example, two parameters with one argument yield a single entry. Keys come from each
            // parameter's original.
            val substitutionMap = typeAliasDescriptor.typeConstructor.parameters.map { it.original }.zip(arguments).toMap()
            return TypeAliasSubstitutor(parent, typeAliasDescriptor, arguments, substitutionMap)
        }
    }
}
