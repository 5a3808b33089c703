/*
 * Holds a flat FloatArray sized by the product of shape's dimensions, e.g. [2, 3, 4] gives 24;
 * reassigning shape later leaves size and data unchanged.
 */
package app.core

class FloatTensor(var shape: IntArray) {
    var size: Int = Reducer.product(shape)
    var data: FloatArray = FloatArray(size)

    companion object Reducer {

        // Empty input throws, a zero dimension yields 0, and large products overflow Int silently.
        fun product(buffer: IntArray): Int {
            if(buffer.isEmpty()) {
                throw UnsupportedOperationException("Empty array can't be reduced.")
            }
            var result = buffer[0]

            for (index in 1 until buffer.size) {
                result *= buffer[index]
            }

            return result
        }
    }
}
