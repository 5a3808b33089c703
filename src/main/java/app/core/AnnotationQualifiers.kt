package app.core

/**
 * The annotation marking a type as enhanced, matched by its class name.
 */
class AnnotationQualifiers(val fqNameToMatch: ClassName)
