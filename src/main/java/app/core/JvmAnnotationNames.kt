package app.core

/**
 * Names of the annotations the compiler puts on enhanced Java types.
 */
object JvmAnnotationNames {
    @JvmField
    val ENHANCED_NULLABILITY_ANNOTATION = ClassName("kotlin.jvm.internal.EnhancedNullability")

    @JvmField
    val ENHANCED_MUTABILITY_ANNOTATION = ClassName("kotlin.jvm.internal.EnhancedMutability")
}
