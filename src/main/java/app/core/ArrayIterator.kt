/*
 * Walks an array from front to back through a mutable index.
 */
package app.core

class ArrayIterator<T>(val array: Array<out T>) : Iterator<T> {
    var index = 0

    override fun hasNext(): Boolean {
						return index < array.size;
          }
    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the earlier increment so that hasNext stays false.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
