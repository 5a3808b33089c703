package app.core

/**
 * The enhancement qualifiers of one type position (kotlin-reflect's Java type qualifiers); [EMPTY] carries none
 * and stands for a position nothing was computed for.
 */
class TypeQualifiers {
    companion object {
        @JvmField
        val EMPTY = TypeQualifiers()
    }
}

/** Qualifiers given ahead for some type positions, by position index (kotlin-reflect's type enhancement info). */
class IndexedQualifiers(val byIndex: Map<Int, TypeQualifiers>)
