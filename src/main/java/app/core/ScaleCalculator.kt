/*
 * Computes the factor that scales a source size to a target size. FIT takes the smaller of the two
 * axis ratios and FILL the larger.
 */
package app.core

object ScaleCalculator {
    fun computeScale(fromWidth: Int, fromHeight: Int, toWidth: Int, toHeight: Int, scaleType: ScaleMode): Double {
        val scaleX = toWidth.toDouble() / fromWidth.toDouble()
        val scaleY = toHeight.toDouble() / fromHeight.toDouble()
        // For example, 100x50 into 200x200 gives ratios 2 and 4, so FIT returns 2 and FILL returns
        // 4. A zero source side gives Infinity or NaN instead of throwing.
        return when (scaleType) {
            ScaleMode.FIT -> Math.min(scaleX, scaleY)
            ScaleMode.FILL -> Math.max(scaleX, scaleY)
        }
    }
}
