package app.core

import org.w3c.dom.Document
import org.w3c.dom.Element

/** The parts of the VMAP document the CRa provider hands to the player for its ad breaks. */
object VmapBuilder {
    private const val NS = "http://www.iab.net/videosuite/vmap"

    /** One linear ad break at [timeOffset] ("start", "end" or a time) playing the VAST at [url]. */
    fun createAdBreak(document: Document, kind: String, timeOffset: String, index: Int, url: String): Element {
        val id = "$kind-$index"
        val adBreak = document.createElementNS(NS, "vmap:AdBreak")
        adBreak.setAttribute("timeOffset", timeOffset)
        adBreak.setAttribute("breakType", "linear")
        adBreak.setAttribute("breakId", id)
        val source = document.createElementNS(NS, "vmap:AdSource")
        source.setAttribute("id", id)
        source.setAttribute("allowMultipleAds", "false")
        source.setAttribute("followRedirects", "true")
        val tag = document.createElementNS(NS, "vmap:AdTagURI")
        tag.setAttribute("templateType", "vast3")
        tag.appendChild(document.createCDATASection(url))
        source.appendChild(tag)
        adBreak.appendChild(source)
        return adBreak
    }

    /** A VMAP time offset, hh:mm:ss.mmm. */
    fun formatTime(millis: Long): String = String.format(
        java.util.Locale.US, "%02d:%02d:%02d.%03d",
        millis / 3_600_000, millis / 60_000 % 60, millis / 1000 % 60, millis % 1000
    )
}
