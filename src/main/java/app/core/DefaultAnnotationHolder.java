/*
 * Final subclass of AnnotationHolderBase that adds no members of its own.
 */
package app.core;

public final class DefaultAnnotationHolder extends AnnotationHolderBase {
}
