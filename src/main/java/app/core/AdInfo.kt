/*
 * Immutable description of one ad inside an ad break: its place and size in the break, duration,
 * optional skip offset and click target, and the content position it interrupts. toString prints
 * each constructor field except clickUrl, plus isClickAvailable.
 */
package app.core

import android.net.Uri

data class AdInfo(
    val id: String,
    val type: AdType,
    val title: String,
    val description: String?,
    val duration: Long,
    val adIndex: Int,
    val skipTimeOffset: Long?,
    val clickUrl: Uri?,
    val breakIndex: Int,
    val breakSize: Int,
    val contentPosition: Long
) {

    /**
     * Computed once from clickUrl at construction; as a body property it is not part of equals or
     * hashCode, and copy recomputes it from the new clickUrl.
     */
    val isClickAvailable: Boolean = clickUrl != null

    /** The ad's place in its break (0 first) and the break's size, as the player analytics read them. */
    val position: Int get() = adIndex
    val count: Int get() = breakSize

    override fun toString(): String =
        "Ad(id='$id', type=$type, title='$title', description='$description', duration=$duration, " +
            "adIndex=$adIndex, skipTimeOffset=$skipTimeOffset, breakIndex=$breakIndex, breakSize=$breakSize, " +
            "isClickAvailable=$isClickAvailable, contentPosition=$contentPosition)"

    enum class AdType {
        PREROLL, MIDROLL, POSTROLL,
    }
}
