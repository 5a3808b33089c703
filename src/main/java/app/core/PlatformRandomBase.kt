package app.core

/** A [RandomSource] over a java.util.Random (the platform's). */
abstract class PlatformRandomBase : RandomSource() {
    abstract val impl: java.util.Random

    /** The upper bitCount bits of a random Int (0 for bitCount 0). */
    override fun nextBits(bitCount: Int): Int = impl.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = impl.nextInt()

    fun nextInt(bound: Int): Int = impl.nextInt(bound)

    override fun nextRawLong(): Long = impl.nextLong()
}

fun rangeErrorMessage(from: Any, until: Any): String = "Random range is empty: [$from, $until)."
