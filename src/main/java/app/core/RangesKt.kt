/*
 * Provides helpers that re-step and reverse progressions, clamp Int and Long values, and build
 * half-open ranges. Every clamp throws IllegalArgumentException for an empty range.
 */
package app.core

public fun IntProgression.step(step: Int): IntProgression {
    require(step > 0) { "Step must be positive, was: $step." }
    // Keeps the receiver's direction. For example, (10 downTo 1).step(3) gets step -3 and yields
    // 10, 7, 4, 1.
    return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}

public fun IntProgression.reversed(): IntProgression {
    // Swaps the ends and negates the step. For example, 1..10 step 3 has last 10 and reverses to
    // 10, 7, 4, 1.
    return IntProgression.fromClosedRange(last, first, -step)
}

public fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

public fun Long.coerceIn(minimumValue: Long, maximumValue: Long): Long {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

public operator fun Int.rangeUntil(endExclusive: Int): IntRange {
    // For Int.MIN_VALUE, endExclusive - 1 would wrap around to Int.MAX_VALUE, so this case returns
    // an empty range instead.
    if (endExclusive <= Int.MIN_VALUE) return IntRange.EMPTY
    return this..(endExclusive - 1)
}

public fun Int.coerceIn(range: ClosedRange<Int>): Int {
    if (range is ClosedFloatingPointRange) {
        if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
        // Bounds are compared through the range's own ordering
        return when {
            range.lessThanOrEquals(this, range.start) && !range.lessThanOrEquals(range.start, this) -> range.start
            range.lessThanOrEquals(range.endInclusive, this) && !range.lessThanOrEquals(this, range.endInclusive) -> range.endInclusive
            else -> this
        }
    }
    // For example, 5..1 is empty and throws, while 15.coerceIn(0..10) returns 10.
    if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
    return when {
        this < range.start -> range.start
        this > range.endInclusive -> range.endInclusive
        else -> this
    }
}
