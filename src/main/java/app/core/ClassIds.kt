/*
 * Helpers that build class identifiers in fixed standard packages from plain strings or names,
 * plus a map inverter.
 */
package app.core

import java.util.LinkedHashMap

private val annotationPackage = QualifiedName("java.lang").child(SimpleName.identifier("annotation"))

fun internalClassId(s: String): ClassIdentifier =
    ClassIdentifier(StandardClassIdentifiers.internalPackage, SimpleName.identifier(s))

fun rootClassId(s: String): ClassIdentifier =
    ClassIdentifier(StandardClassIdentifiers.rootPackage, SimpleName.identifier(s))

fun libraryClassId(s: String): ClassIdentifier =
    ClassIdentifier(StandardClassIdentifiers.libraryPackage, SimpleName.identifier(s))

/**
 * Prefixes "U" to the given identifier's short name and places it in the root package, so IntArray
 * becomes UIntArray.
 */
fun unsignedArrayClassId(vp: ClassIdentifier): ClassIdentifier =
    ClassIdentifier(StandardClassIdentifiers.rootPackage, SimpleName.identifier("U" + vp.shortName().asString()))

fun touchClassId(s: String) {
    ClassIdentifier(StandardClassIdentifiers.extraPackage, SimpleName.identifier(s))
}

/**
 * Appends the suffix identifier's short name to jy and places the result in that identifier's
 * package.
 */
fun toNestedClassId(jy: SimpleName): ClassIdentifier = ClassIdentifier(
    StandardClassIdentifiers.suffixClassId.packageName(),
    SimpleName.identifier(jy.asString() + StandardClassIdentifiers.suffixClassId.shortName().asString())
)

/**
 * Swaps keys and values and keeps insertion order. With duplicate values the later key wins, so
 * {a=1, b=1} gives {1=b}. Capacity is never below 16.
 */
fun invertMap(map: LinkedHashMap<Any?, Any?>): LinkedHashMap<Any?, Any?> {
    val capacity = hashMapCapacity(map.size)
    val map2 = LinkedHashMap<Any?, Any?>(if (capacity < 16) 16 else capacity)
    return map.entries.fold(map2) { acc, entry ->
        acc[entry.value] = entry.key
        acc
    }
}
