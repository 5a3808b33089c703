package com.evnorix.ottplayer.cra.model

import app.core.er3
import java.time.Duration
import app.core.xq3

@er3(generateAdapter = true)
class ViewBeat(@xq3(name = "position") override val position: Duration,
               @xq3(name = "viewed") override val viewed: Long,
               @xq3(name = "product") override val product: String,
               @xq3(name = "from") override val from: SomeBeat.FromType?
) : HeartBeat(position, viewed, HeartBeat.Event.VIEW, product, from) {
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
