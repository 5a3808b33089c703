/*
 * Builds the target annotation descriptor from a Java annotation and lazily turns its first
 * argument into a single allowed-targets entry. An array maps all its elements, a lone enum value
 * is wrapped as a one-item list, and anything else gives an empty map.
 */
package app.core

class AnnotationArgumentsHolder(
    annotation: JavaAnnotation,
    c: ResolverContext,
) : ClassAnnotationDescriptor(c, annotation, BuiltInNames.Annotations.target) {
    override val allValueArguments: Map<ItemTitle, AnnotationValue<*>> by c.storage.createLazyValue {
        val value = when (val argument = firstArgument) {
            is ArrayArgument -> TargetArgumentMapper.mapTargetArguments(argument.getElements())
            is EnumArgument -> TargetArgumentMapper.mapTargetArguments(listOf(argument))
            else -> null
        }
        (value?.let { mapOf(AnnotationArgumentNames.allowedTargets to it) } ?: emptyMap())
    }
}
