package app.core

/**
 * Index in [list]'s backing list of the element at [index] of the reversed view.
 */
fun reverseIndex(index: Int, list: List<*>): Int {
    if (index !in 0..list.lastIndex) {
        throw IndexOutOfBoundsException("Element index $index must be in range [${0..list.lastIndex}].")
    }
    return list.lastIndex - index
}

/**
 * Position in [list]'s backing list for inserting at [index] of the reversed view; [index] may
 * equal the size.
 */
fun reverseInsertIndex(index: Int, list: List<*>): Int {
    if (index !in 0..list.size) {
        throw IndexOutOfBoundsException("Position index $index must be in range [${0..list.size}].")
    }
    return list.size - index
}
