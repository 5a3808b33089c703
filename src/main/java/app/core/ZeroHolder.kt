package app.core

/**
 * Holds a constant zero value.
 */
interface ZeroHolder {
    /**
     * zero is recomputed through zeroValue() on every read.
     */
    companion object {
        /**
         * Always zero.
         */
        val zero: Int
            get() = zeroValue()

        fun zeroValue(): Int = 0
    }
}
