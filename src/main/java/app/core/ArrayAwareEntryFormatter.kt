/*
 * Formats one map entry by passing the key, '=' and a text form of the value to
 * MediaHelpers.joinWithChar. Primitive and object arrays are shown by their contents.
 */
package app.core

object ArrayAwareEntryFormatter : Function1<Map.Entry<String, Any>, String> {
    /**
     * Each array type needs its own branch because contentToString is defined per array type.
     * Without these branches an IntArray of 1, 2, 3 would fall to toString and print a
     * type-and-hash form instead of [1, 2, 3].
     */
    override fun invoke(entry: Map.Entry<String, Any>): String =
        MediaHelpers.joinWithChar(
            entry.key, '=',
            when (val value = entry.value) {
                is BooleanArray -> value.contentToString()
                is CharArray -> value.contentToString()
                is ByteArray -> value.contentToString()
                is ShortArray -> value.contentToString()
                is IntArray -> value.contentToString()
                is FloatArray -> value.contentToString()
                is LongArray -> value.contentToString()
                is DoubleArray -> value.contentToString()
                is Array<*> -> value.contentToString()
                else -> value.toString()
            }
        )

}
