/*
 * Decides for each class descriptor whether the class is accepted: AcceptAll takes every class,
 * and NonAnnotatedFilter rejects classes that carry the ExcludedAnnotations annotation.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

interface ClassFilter {
    fun accept(classDescriptor: ClassDescriptor, annotated: Annotated): Boolean

    object AcceptAll : ClassFilter {
        override fun accept(classDescriptor: ClassDescriptor, annotated: Annotated): Boolean = true
    }

    object NonAnnotatedFilter : ClassFilter {
        override fun accept(classDescriptor: ClassDescriptor, annotated: Annotated): Boolean {
            // Only the annotated argument is consulted, and the descriptor is ignored.
            return !annotated.annotations.hasAnnotation(ExcludedAnnotations.fqName)
        }
    }
}
