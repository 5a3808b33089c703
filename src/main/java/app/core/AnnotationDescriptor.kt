package app.core

/**
 * An annotation applied to a declaration; here it only marks the type.
 */
interface AnnotationDescriptor
