package app.core

// The video category of the domain model kept as an int (1 to 8), by name; the same table as
// AppHelpers.videoCategoryName/videoCategoryLabel/parseVideoCategory.
private val videoCategoryNames = arrayOf("EPISODE", "MOVIE", "TRAILER", "BONUS", "VIDEOPART", "LIVESTREAM", "SIMULCAST", "SERIES")

/** The name a category travels under in a parcel; a value outside 1 to 8 throws. */
fun Int.toVideoCategoryName(): String = videoCategoryNames.getOrNull(this - 1) ?: throw NullPointerException()

/** The category's name for toString; unknown values give "null". */
fun Int.toVideoCategoryLabel(): String = videoCategoryNames.getOrNull(this - 1) ?: "null"

/** The category value of a name written by [toVideoCategoryName]; unknown names throw. */
fun String?.parseVideoCategory(): Int {
    if (this == null) throw NullPointerException("Name is null")
    val index = videoCategoryNames.indexOf(this)
    if (index < 0) throw IllegalArgumentException("No enum constant cz.obvano.domain.model.VideoCategory.$this")
    return index + 1
}
