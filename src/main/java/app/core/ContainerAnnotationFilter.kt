/*
 * Provides nullability information and settings for an annotation container. It gets both from the
 * type's declaration descriptor and from the container context's components.
 */
package app.core

class ContainerAnnotationFilter @JvmOverloads constructor(
        val containerType: AnnotationContainer?,
        val isNullable: Boolean,
        val containerContext: ContainerContext,
        val containerApplicabilityType: ContainerApplicability,
        val isFromJava: Boolean = false
    ) : BaseAnnotationFilter<AnnotationDescriptor>() {

        fun getNullabilityAnnotation(type: SimpleTypeBase):
                NullabilityAnnotation? {

            // The safe cast yields null, not an exception, when the type's declaration descriptor
            // is not an EventMarker.
            return (type.constructorDescriptor.declarationDescriptor as? EventMarker)
                ?.toNullabilityAnnotation()
        }

        /**
         * Throws ClassCastException if the context's components are not a ContainerContextHolder.
         */
        val javaTypeEnhancementState: JavaAnnotationsExtractor
            get() = (containerContext.components as ContainerContextHolder).settings

    }
