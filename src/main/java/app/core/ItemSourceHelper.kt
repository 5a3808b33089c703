package app.core

/**
 * Names of a strip's item source, kept as an int: 1 for items loaded online, 2 for items from
 * downloads. Parcels carry the name.
 */
object ItemSourceHelper {
    private val NAMES = arrayOf("ONLINE", "DOWNLOAD")

    /** The name for toString; a value outside 1..2 gives "null". */
    @JvmStatic
    fun getItemSourceName(value: Int): String = NAMES.getOrNull(value - 1) ?: "null"

    /** The name written to a parcel; a value outside 1..2 throws. */
    @JvmStatic
    fun getItemSourceValue(value: Int): String =
        NAMES.getOrNull(value - 1) ?: throw IllegalArgumentException("No item source $value")

    /** Inverse of [getItemSourceValue]; an unknown name throws. */
    @JvmStatic
    fun parseItemSource(name: String?): Int {
        requireNotNull(name) { "Name is null" }
        val index = NAMES.indexOf(name)
        require(index >= 0) { "No item source $name" }
        return index + 1
    }
}
