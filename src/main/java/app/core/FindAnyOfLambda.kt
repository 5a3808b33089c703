/*
 * Finds the first delimiter at or after startIndex and returns its index paired with length 1, or
 * null when none occurs.
 */
package app.core

class FindAnyOfLambda(
    private val delimiters: CharArray,
    private val ignoreCase: Boolean
) : BinaryFunction<CharSequence, Int, Pair2<Int, Int>?> {
    override fun invoke(
        sequence: CharSequence,
        startIndex: Int
    ): Pair2<Int, Int>? {
        val index = StringSearch.indexOfAny(startIndex, sequence, ignoreCase, delimiters)
        return if (index < 0) null else Pair2(index, 1)
    }
}
