/*
 * Computes the target annotation's value arguments through the resolver context's storage. The
 * first argument's enum entry name is looked up in TargetNameMapper.enumByName. The matched
 * entry's name becomes an EnumConstant of the standard target enum class.
 */
package app.core

/**
 * Annotation descriptor whose value argument is the enum constant named by its enum argument, if any.
 */
class TargetAnnotationDescriptor(
    annotation: AnnotationDescriptorSource,
    c: ResolverContext
) :
    ClassAnnotationDescriptor(
        c,
        annotation,
        StandardTypeNames.target
    ) {

    override val allValueArguments: Map<AtomTitle, ConstValue<*>> by c.storage().lazyValue {
        TargetNameMapper.targetSets
        // A first argument that is not an enum argument, has no entry name, or names no known
        // entry yields null here.
        val enumValue = (firstArgument as? EnumArgument)?.let { argument ->
            argument.entryName()?.asString()
                ?.let { TargetNameMapper.enumByName[it] }
                ?.let { enumEntry ->
                    EnumConstant(
                        ClassRef.topLevel(StandardTypeNames.targetEnum),
                        AtomTitle.identifier(enumEntry.name)
                    )
                }
        }
        // A null enum value gives an empty map instead of an entry with no value.
        enumValue?.let { mapOf(AnnotationArgNames.targetValue to it) } ?: emptyMap()
    }

}
