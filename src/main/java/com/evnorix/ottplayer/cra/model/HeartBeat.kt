/*
 * Holds the fields of a heartbeat exchanged as JSON through HeartBeatJsonAdapter: required
 * position, viewed and product, plus optional event and from.
 */
package com.evnorix.ottplayer.cra.model

import app.core.Position
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class HeartBeat(
        @Json(name = "position") open val position: Position,
        @Json(name = "viewed")   open val viewed   : Long,
        @Json(name = "event")    open val event    : Event?,
        @Json(name = "product")  open val product  : String,
        @Json(name = "from")     open val from     : SomeBeat.FromType?
) : SomeBeat {

    @Suppress("EnumEntryName")
    @JsonClass(generateAdapter = false)
    enum class Event {
        @Json(name = "pause")  PAUSE,
        @Json(name = "resume") RESUME,
        @Json(name = "view")   VIEW
    }

    /**
     * This is an open class, not a data class, so this hand-built string replaces the default
     * identity-based toString.
     */
    override fun toString(): String
    = StringBuilder("HeartBeat(position: ").append(position)
        .append(", viewed: ").append(viewed)
        .append(", event: ").append(event)
        .append(", product: ").append(product)
        .append(", from: ").append(from)
        .append(')').toString()
}
