package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * Every field is nullable, so any subset of keys may be missing.
 */
@er3(generateAdapter = true)
data class AddressResponse(
    @xq3(name = "streetAddress") val streetAddress: String?,
    @xq3(name = "locality") val locality: String?,
    @xq3(name = "postalCode") val postalCode: String?
)
