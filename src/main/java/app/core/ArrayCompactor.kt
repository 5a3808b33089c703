/*
 * Squeezes out entries whose value is the shared removedMarker sentinel, sliding survivors left in
 * place while keeping their order and their keys paired with them.
 */
package app.core

internal object ArrayCompactor {

    val removedMarker: Any = Any()

    fun compact(array: SparseArrayCompat) {
        val itemsSize = array.size
        val elementKeys = array.keys
        val elementValues = array.values
        var i = 0
        for (j in 0 until itemsSize) {
            val value = elementValues[j]
            if (value !== removedMarker) {
                if (j != i) {
                    elementKeys[i] = elementKeys[j]
                    elementValues[i] = value
                    // For example, values [A, marker, B] with keys [1, 2, 3] become [A, B] with
                    // keys [1, 3]; slot 2 is nulled, and size becomes 2.
                    elementValues[j] = null
                }
                i++
            }
        }
        array.garbage = false
        array.size = i
    }
}
