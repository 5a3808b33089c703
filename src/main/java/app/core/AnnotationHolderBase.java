package app.core;

/**
 * Base of the annotation holders; holds no state of its own.
 */
public abstract class AnnotationHolderBase {
}
