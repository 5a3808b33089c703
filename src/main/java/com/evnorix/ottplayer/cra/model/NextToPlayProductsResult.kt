/*
 * Holds one page of next-to-play products: its result type, product array, and optional offset and
 * total size.
 */
package com.evnorix.ottplayer.cra.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NextToPlayProductsResult(
        @Json(name="resultType")
        val resultType : NextToPlayResultType,
        @Json(name="result")
        val result : Array<ProductInfo>,
        @Json(name="offset")
        val offset : Int?,
        @Json(name="totalSize")
        val totalSize : Int?
)
