package app.core

/**
 * Text forms of an ad's type ([AdInfo.AdType]) kept as an int (entry n is value n), as Event.Ad
 * parcels it: the name written to a parcel and read back, and the label shown by toString.
 */
object AdTypes {

    /** The constant's name; a value outside the table throws. */
    fun name(value: Int): String = AdInfo.AdType.entries[value - 1].name

    /** The value of a name that [name] wrote; null or unknown names throw. */
    fun fromName(name: String?): Int {
        if (name == null) throw NullPointerException("Name is null")
        return AdInfo.AdType.valueOf(name).ordinal + 1
    }

    /** As [name], but a value outside the table gives the text "null". */
    fun describe(value: Int): String = AdInfo.AdType.entries.getOrNull(value - 1)?.name ?: "null"
}
