/*
 * PreRollBeat is a SomeBeat carrying a product string and an optional FromType, bound to the JSON
 * keys product and from; it overrides only toString, so equality stays by identity.
 */
package com.evnorix.ottplayer.cra.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PreRollBeat(
    @Json(name = "product")
    val product: String,

    @Json(name = "from")
    val from: SomeBeat.FromType?
) : SomeBeat {

    override fun toString(): String {
        return "PreRollBeat(product: $product, from: $from)"
    }
}
