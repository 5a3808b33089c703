/*
 * Supplies annotation data from th values to the shared logic in AnnotationExtractorBase.
 * collectAnnotations walks the key/value pairs returned by g() and flattens each value through
 * extractAnnotations. That function recurses into TypeComputingAnnotation children and yields one
 * c.c() entry per TypeAnnotationLeaf. Both the marker lookup and the annotation lookup go through
 * jn1.d.
 */
package app.core

import java.util.ArrayList
import app.core.at3
import app.core.jh
import app.core.jn1
import app.core.pp3
import app.core.th

class JavaAnnotationsExtractor(javaTypeEnhancementState: pp3) : AnnotationExtractorBase<th>(javaTypeEnhancementState) {

    // With compareValues set, only the arguments of the default member are collected.
    override fun th.collectAnnotations(compareValues: Boolean): ArrayList<Any?> {
        val annotationValues = ArrayList<Any?>()
        for ((key, value) in this.g()) {
            annotationValues.addAll(if (compareValues && key != at3.b) emptyList() else extractAnnotations(value))
        }
        return annotationValues
    }

    override fun th.getClassName(): ClassName {
        return this.e()
    }

    override fun th.getMarker(): EventMarker {
        // Throws if jn1.d returns null, whereas getAnnotationIterable falls back to an empty list
        // in that case.
        return jn1.d(this)!!
    }

    override fun th.getAnnotationIterable(): Iterable<*> {
        val annotated: jh? = jn1.d(this)
        return annotated?.annotations ?: emptyList<Any?>()
    }

    companion object {
        @JvmStatic
        fun extractAnnotations(annotationValue: AnnotationValue<*>): List<Any?> {
            val classValue: List<Any?>
            if (annotationValue is TypeComputingAnnotation) {
                val annotations = ArrayList<Any?>()
                @Suppress("UNCHECKED_CAST")
                for (child in annotationValue.values as Iterable<AnnotationValue<*>>) {
                    annotations.addAll(extractAnnotations(child))
                }
                classValue = annotations
            } else {
                // A value that is neither a composite nor a leaf adds nothing to the result.
                classValue = if (annotationValue is TypeAnnotationLeaf) listOf(annotationValue.c.c()) else emptyList()
            }
            return classValue
        }
    }
}
