/*
 * Helpers for VMAP ad breaks and time formatting. createAdBreakElement builds a linear
 * vmap:AdBreak holding one vmap:AdSource, which wraps a vast3 vmap:AdTagURI. The element is
 * created from the document, but the caller must append it. Two regexes are also exposed, one for
 * matching ad breaks and one for overlay ids.
 */
package app.core

import org.w3c.dom.Document
import org.w3c.dom.Element
import java.util.concurrent.TimeUnit

object VastUtils {
    /**
     * Lazy matches capture timeOffset as group 1 and breakId as group 2. timeOffset must appear
     * before breakId inside one AdBreak.
     */
    val VMAP_AD_BREAK_PATTERN: Regex = Regex(
        "<vmap:AdBreak[\\s\\S]*?timeOffset=\"([\\s\\S]*?)\"[\\s\\S]*?breakId=\"([\\s\\S]*?)\"[\\s\\S]*?<\\/vmap:AdBreak>"
    )

    fun createAdBreakElement(
        document: Document,
        breakId: String,
        timeOffset: String,
        index: Int,
        adTagUri: String,
    ): Element {
        val adBreak = document.createElement("vmap:AdBreak")
        adBreak.setAttribute("timeOffset", timeOffset)
        adBreak.setAttribute("breakType", "linear")
        adBreak.setAttribute("breakId", breakId)

        // Create AdSource element
        val adSource = document.createElement("vmap:AdSource")
        // The source id combines the break id and index, so break "pre" with index 0 gives
        // "pre-ad-0".
        adSource.setAttribute("id", "$breakId-ad-$index")
        adSource.setAttribute("allowMultipleAds", "true")
        adSource.setAttribute("followRedirects", "true")
        adBreak.appendChild(adSource)

        // Create AdTagURI element
        val adTagURI = document.createElement("vmap:AdTagURI")
        adTagURI.setAttribute("templateType", "vast3")
        adTagURI.textContent = adTagUri
        adSource.appendChild(adTagURI)

        return adBreak
    }

    fun formatDuration(
        milliseconds: Long
    ): String {
        val unit = TimeUnit.MILLISECONDS

        // Hours do not wrap, so 90000000 ms gives 25:00:00.000.
        val hours = kotlin.math.abs(unit.toHours(milliseconds))
        val minutes = kotlin.math.abs(unit.toMinutes(milliseconds) % 60)
        val seconds = kotlin.math.abs(unit.toSeconds(milliseconds) % 60)
        // Example: 3723456 ms gives 1 hour, 62 % 60 = 2 minutes, 3723 % 60 = 3 seconds and 456 ms,
        // formatted as 1:02:03.456.
        val remainingMs = milliseconds % 1000

        return "%d:%02d:%02d.%03d".format(hours, minutes, seconds, remainingMs)
    }

    val OVERLAY_ID_PATTERN: Regex = Regex("overlayer-\\d+")
}
