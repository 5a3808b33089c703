/*
 * Holds an avatar with a required id and url and an optional category.
 */
package cz.obvano.cache.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvatarEntity (
    val id: String,
    val url: String,
    val category: String?
)
