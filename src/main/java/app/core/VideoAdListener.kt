/*
 * Reports ad playback progress as quartile events and as a position against the total duration.
 */
package app.core

interface VideoAdListener {
    fun onQuartile(ad: AdInfo, quartile: Quartile)

    enum class Quartile {
        FIRST_QUARTILE,
        MIDPOINT,
        THIRD_QUARTILE
    }

    fun onProgress(ad: AdInfo, adPos: Long, totalDuration: Long)
}
