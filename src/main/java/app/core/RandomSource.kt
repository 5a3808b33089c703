/*
 * Draws random longs from a half-open range using an abstract source of bits, ints and raw longs,
 * and supplies a serializable default that delegates to a generator chosen by SDK version.
 * nextLongRange uses exact bit draws for power-of-two spans, rejection sampling for other positive
 * spans, and redraws raw longs when the span overflows.
 */
package app.core

import java.io.Serializable

abstract class RandomSource {

    open fun nextLongRange(from: Long, until: Long): Long {
        require(until > from) { rangeErrorMessage(from, until) }
        val span = until - from
        if (span > 0L) {
            val offset: Long
            // x and -x equals x only for powers of two, so span 8 passes while 12 does not.
            if (span and -span == span) {
                // The span is a power of two, so exactly the needed bits are drawn
                val spanLow = span.toInt()
                val spanHigh = (span ushr 32).toInt()
                offset = if (spanLow != 0) {
                    // For span 8, 31 minus 28 leading zeros gives 3 bits, so offsets run from 0 to
                    // 7.
                    nextBits(31 - spanLow.countLeadingZeroBits()).toLong() and 0xffffffffL
                } else if (spanHigh != 1) {
                    (nextBits(31 - spanHigh.countLeadingZeroBits()).toLong() shl 32) +
                        (nextInt().toLong() and 0xffffffffL)
                } else {
                    nextInt().toLong() and 0xffffffffL
                }
            } else {
                var value: Long
                do {
                    val bits = nextRawLong() ushr 1
                    // The loop rejects bits from the last incomplete block of span values, where
                    // the sum overflows, so every remainder stays equally likely.
                    value = bits % span
                } while (span - 1L + (bits - value) < 0L)
                offset = value
            }
            return from + offset
        }
        // The span overflowed: draw until a value falls inside the range
        var candidate: Long
        do {
            candidate = nextRawLong()
        } while (!(from <= candidate && candidate < until))
        return candidate
    }

    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextInt(): Int

    abstract fun nextRawLong(): Long

    companion object Default : RandomSource(), Serializable {

        private val implementation: PlatformRandomBase = run {
            val sdkVersion = SdkVersionHolder.sdkVersion
            // A missing SDK version is treated like 34 or newer.
            if (sdkVersion == null || sdkVersion >= 34) {
                ModernPlatformRandom()
            } else {
                LegacyPlatformRandom()
            }
        }

        /**
         * Java serialization writes Serialized instead, and its readResolve returns this
         * companion, so only one instance exists.
         */
        private fun writeReplace(): Any = Serialized

        override fun nextBits(bitCount: Int): Int = implementation.nextBits(bitCount)

        override fun nextInt(): Int = implementation.nextInt()

        override fun nextRawLong(): Long = implementation.nextRawLong()

        override fun nextLongRange(from: Long, until: Long): Long =
            implementation.nextLongRange(from, until)

        fun nextInt(bound: Int): Int = implementation.nextInt(bound)

        private object Serialized : Serializable {
            private const val serialVersionUID: Long = 0L

            private fun readResolve(): Any = RandomSource
        }
    }
}
