/*
 * An annotation descriptor that also exposes whether it is enabled.
 */
package app.core

interface ToggleItem : AnnotationDescriptor {
    val isEnabled: Boolean
}
