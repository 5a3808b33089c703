/*
 * Pairs a required product string with an optional FromType, which Moshi reads and writes through
 * StartBeatJsonAdapter.
 */
package com.evnorix.ottplayer.cra.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StartBeat(
    @Json(name = "product")
    val product: String,

    @Json(name = "from")
    val from: SomeBeat.FromType?
) : SomeBeat {

    override fun toString(): String {
        return "StartBeat(product: $product, from: $from)"
    }
}
