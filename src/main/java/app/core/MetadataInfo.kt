/*
 * Holds one metadata row: title and icon resources plus optional content text.
 */
package app.core

data class MetadataInfo(
    val titleRes: Int,
    val content: String?,
    val iconRes: Int,
)
