/*
 * Wraps an annotation-argument visitor and forwards every SessionVisitor call to it. On visitEnd
 * it first finishes the wrapped visitor, then hands the collected annotations for className to the
 * callback.
 */
package app.core

private class DelegatingMemberVisitor(
    private val visitor: AnnotationArgumentVisitor,
    private val callback: ArgumentVisitor,
    private val className: ItemTitle,
    private val annotations: ArrayList<AnnotationDescriptor>
) : SessionVisitor by visitor {
    override fun visitEnd() {
        visitor.visitEnd()
        callback.addAnnotations(className, AnnotationList(annotations.toList()))
    }
}
