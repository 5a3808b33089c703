/*
 * Treats a Long's 64 bits as an unsigned value for comparison and decimal printing. Equality and
 * hashing use the raw bits.
 */
package app.core

class UnsignedLong(val value: Long) : Comparable<UnsignedLong> {
    /**
     * XOR with MIN_VALUE flips the sign bit, so signed order matches unsigned order. For example,
     * -1 (the largest unsigned value) becomes MAX_VALUE and sorts above 0, which becomes
     * MIN_VALUE.
     */
    public override operator fun compareTo(other: UnsignedLong): Int =
        (this.value xor Long.MIN_VALUE).compareTo(other.value xor Long.MIN_VALUE)

    public override fun equals(other: Any?): Boolean =
        other is UnsignedLong && this.value == other.value

    public override fun hashCode(): Int =
        value.hashCode()

    public override fun toString(): String {
        val value = this.value
        if (value >= 0L) {
            return value.toString(10)
        }
        // Unsigned division by 10 for values with the sign bit set.
        val base = 10L
        // Halving with ushr makes the division unsigned, and doubling gives a quotient at most one
        // too small. For -1, the quotient is 1844674407370955160 and the remainder is 15, which is
        // corrected to 1844674407370955161 and 5, printing 18446744073709551615.
        var quotient = ((value ushr 1) / base) shl 1
        var remainder = value - quotient * base
        if (remainder >= base) {
            remainder -= base
            quotient += 1L
        }
        return quotient.toString(10) + remainder.toString(10)
    }
}
