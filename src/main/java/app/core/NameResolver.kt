/*
 * Turns indexes into readable names using a string table and qualified-name records linked by
 * parent index. splitName climbs from a record to the root, sorting short names into package and
 * class parts; getLabel joins them and isAvailable reports whether a local part was met.
 */
package app.core

import java.util.LinkedList

class NameResolver(
    private val strings: StringTable,
    private val qualifiedNames: QualifiedNames
) : ResourceProvider {
    override fun isAvailable(index: Int): Boolean = splitName(index).third

    override fun getString(index: Int): String = strings.stringList[index]

    override fun getLabel(index: Int): String {
        val (packages, classes) = splitName(index)
        val className = classes.joinToString(separator = ".")
        return if (packages.isNotEmpty()) packages.joinToString(separator = "/") + "/" + className else className
    }

    private fun splitName(index: Int): Triple<List<String>, List<String>, Boolean> {
        val packages = LinkedList<String>()
        val classes = LinkedList<String>()
        var localClassifier = false

        var current = index
        // The climb stops at parentIndex -1; records come child first, so addFirst keeps
        // outer-to-inner order. Example: Inner under Outer under package b under a gives packages
        // [a, b], classes [Outer, Inner], label a/b/Outer.Inner.
        while (current != -1) {
            val record = qualifiedNames.qualifiedNameList[current]
            val shortName = strings.stringList[record.shortNameIndex]
            // LOCAL counts as a class part and sets the flag; other kinds add nothing, and a null
            // kind throws.
            when (record.kind!!) {
                QualifiedNames.Record.Kind.CLASS -> classes.addFirst(shortName)
                QualifiedNames.Record.Kind.PACKAGE -> packages.addFirst(shortName)
                QualifiedNames.Record.Kind.LOCAL -> {
                    classes.addFirst(shortName)
                    localClassifier = true
                }
                else -> {
                }
            }
            current = record.parentIndex
        }

        return Triple(packages, classes, localClassifier)
    }
}
