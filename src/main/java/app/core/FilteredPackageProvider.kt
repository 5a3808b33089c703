/*
 * Wraps a Kotlin reflection annotation set so that only annotations whose fully qualified name
 * passes the filter can be seen. Lookups by name return nothing for rejected names, and emptiness
 * and iteration count only passing entries. Annotations without a name are always hidden.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.FqName

internal class FilteredPackageProvider(
    private val upstream: Annotations,
    private val filter: (fqName: FqName) -> Boolean,
) : Annotations {
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        return if (filter(fqName)) upstream.findAnnotation(fqName) else null
    }

    override fun hasAnnotation(fqName: FqName): Boolean {
        return if (filter(fqName)) upstream.hasAnnotation(fqName) else false
    }

    // Reports false as soon as any annotation passes the filter.
    override fun isEmpty(): Boolean {
        return upstream.none { annotation ->
            val fqName = annotation.fqName
            fqName != null && filter(fqName)
        }
    }

    override fun iterator(): MutableIterator<AnnotationDescriptor> {
        return upstream.filter { annotation ->
            val fqName = annotation.fqName
            fqName != null && filter(fqName)
        }.toMutableList().iterator()
    }
}
