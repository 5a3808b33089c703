/*
 * Keeps a fixed set naming the kotlin.internal NoInfer and Exact annotations.
 */
package app.core

internal object AnnotationNames {
    val annotations = setOf(
        ClassName("kotlin.internal.NoInfer"),
        ClassName("kotlin.internal.Exact")
    )
}
