/*
 * Represents a heartbeat whose event is fixed to HeartBeat.Event.VIEW. Position, viewed, product
 * and the optional from value are passed straight to the HeartBeat constructor, so the JSON form
 * carries no event key.
 */
package com.evnorix.ottplayer.cra.model

import com.squareup.moshi.JsonClass
import java.time.Duration
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
class ViewBeat(@Json(name = "position") override val position: Duration,
               @Json(name = "viewed") override val viewed: Long,
               @Json(name = "product") override val product: String,
               @Json(name = "from") override val from: SomeBeat.FromType?
) : HeartBeat(position, viewed, HeartBeat.Event.VIEW, product, from) {
    /**
     * Builds a field-by-field description that also includes the event inherited from HeartBeat,
     * which is always VIEW here.
     */
    override fun toString(): String = buildString {
        append("ViewBeat(")
        append("position: ")
        append(position)
        append(", ")
        append("viewed: ")
        append(viewed)
        append(", ")
        append("event: ")
        append(event)
        append(", ")
        append("product: ")
        append(product)
        append(", ")
        append("from: ")
        append(from)
        append(')')
    }
}
