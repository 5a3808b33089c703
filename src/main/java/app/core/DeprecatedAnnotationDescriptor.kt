/*
 * Supplies the value arguments of an annotation descriptor for the standard deprecated type,
 * deferring their creation to DeprecatedArgsFactory through the resolver context's storage.
 */
package app.core

/**
 * Annotation descriptor whose only value argument is the fixed message "Deprecated in Java".
 */
class DeprecatedAnnotationDescriptor(fn: AnnotationDescriptorSource?, c: ResolverContext) :
    ClassAnnotationDescriptor(c, fn, StandardTypeNames.deprecated) {

    override val allValueArguments: Map<AtomTitle, ConstValue<*>> by c.storage().lazyValue(
        DeprecatedArgsFactory
    )

    /**
     * Each invoke builds a new one-entry map keyed by the deprecated-message argument name.
     */
    object DeprecatedArgsFactory :
        Function0<Map<AtomTitle, ConstValue<*>>> {
        override fun invoke(): Map<AtomTitle, ConstValue<*>> {
            val messageType = mapOf(
                AnnotationArgNames.deprecatedMessage to StringConstant("Deprecated in Java")
            )
            return messageType
        }
    }
}
