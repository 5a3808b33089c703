package app.core

/**
 * An annotation applied to a declaration, known by the name of its class.
 */
interface AnnotationDescriptor {
    val fqName: ClassName?
}
