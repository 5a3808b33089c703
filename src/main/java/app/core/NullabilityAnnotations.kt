/*
 * Shared qualifiers, each built once from a JVM enhanced nullability or mutability annotation
 * name.
 */
package app.core

object NullabilityAnnotations {
	val enhancedNullability = AnnotationQualifiers(JvmAnnotationNames.ENHANCED_NULLABILITY_ANNOTATION)
	val enhancedMutability = AnnotationQualifiers(JvmAnnotationNames.ENHANCED_MUTABILITY_ANNOTATION)
}
