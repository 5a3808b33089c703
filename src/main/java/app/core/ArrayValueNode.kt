/*
 * Wraps an array of raw values as a named item that exposes each value wrapped by its runtime
 * kind. The element list is rebuilt on every read of `elements`, so nested arrays are wrapped only
 * when someone walks into them.
 */
package app.core

class ArrayValueNode(name: ItemTitle?, val values: Array<Any>) : NamedItem(name), ElementsProvider {
    /**
     * Produces a fresh list on each access, in the same order as `values`; an empty array yields
     * an empty list.
     */
    override val elements: ArrayList<Any>
        get() = ArrayList<Any>(values.size).apply {
            values.forEach { value ->
                val clazz: Class<*> = value.javaClass
                val item: Any = when {
                    // Enums are checked first by class assignability, so enum constants with their
                    // own bodies still match here.
                    Enum::class.java.isAssignableFrom(clazz) -> {
                        EnumSerializer(null, value as Enum<*>)
                    }
                    value is Annotation -> {
                        AnnotationValueNode(null, value)
                    }
                    value is Array<*> -> {
                        // A nested array becomes its own node, which repeats this wrapping when
                        // its elements are read.
                        ArrayValueNode(null, value as Array<Any>)
                    }
                    value is Class<*> -> {
                        ClassTypeImpl(null, value)
                    }
                    else -> ValueWrapper(value, null)
                }

                add(item)
            }
        }
}
