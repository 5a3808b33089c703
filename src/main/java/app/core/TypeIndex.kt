package app.core

/**
 * The stream types a basic live provider parcels by index: 1 DASH, 2 HLS, 3 MP4 (the CRa protocol
 * numbers), 0 meaning none.
 */
object TypeIndex {
    private val values = intArrayOf(1, 2, 3)

    fun valuesArray(): IntArray = values
}

/** The type's index in [TypeIndex.valuesArray]. */
fun Int.toIndex(): Int = TypeIndex.valuesArray().indexOf(this).also {
    if (it < 0) throw IllegalArgumentException("Unknown stream type $this")
}

/** Throws for a type that is neither 0 nor one of [TypeIndex.valuesArray]. */
fun Int.validate() {
    if (this != 0) toIndex()
}
