/*
 * Collects an annotation's named arguments as the reader visits them, then on complete adds one
 * ResolvedAnnotation to the shared results list unless the reader skips it. complete reads the map
 * that addArgument filled, so it must come after the last argument.
 */
package app.core

import java.util.HashMap

class AnnotationArgumentVisitor(
    private val reader: AnnotationReader,
    private val annotationClass: AnnotationClass,
    private val classId: AnnotationClassRef,
    private val results: MutableList<AnnotationEntry>,
    private val source: AnnotationSource
) : AnnotationReader.ArgumentVisitor() {
    private val arguments = HashMap<ItemTitle, ArgumentValue<*>?>()

    override fun addArgument(name: ItemTitle?, value: ArgumentValue<*>?) {
        // Arguments with a null name are dropped, and a repeated name overwrites the earlier
        // value.
        name?.let {
            arguments.put(it, value)
        }
    }

    override fun complete() {
        // A REPEATABLE annotation is dropped when its value argument is a resolved class literal
        // whose class the reader skips. For any other annotation, only its own classId is checked.
        val isValue = if (classId == AnnotationIds.REPEATABLE) arguments[ItemTitle.of("value")] else null
        if(!(isValue is ClassLiteralValue && isValue.value.let {
                    when(it) {
                        is ClassLiteralValue.Target.Resolved ->
                        reader.shouldSkip(it.literal.classId)
                        else -> null
                    }
                } == true) && !reader.shouldSkip(classId)){
            results.add(ResolvedAnnotation(annotationClass.defaultType(), arguments, source))
        }
    }
}
