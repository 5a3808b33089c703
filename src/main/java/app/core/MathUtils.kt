package app.core

import kotlin.math.roundToInt

/** An event's price as its whole "value" (half up). */
object MathUtils {
    fun roundToInt(value: Double) = value.roundToInt()
    fun roundDoubleToInt(value: Double) = value.roundToInt()
}
