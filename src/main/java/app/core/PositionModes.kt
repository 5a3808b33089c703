package app.core

/**
 * Text forms of a position event's mode, which Event.Position keeps as an int (1, 2, ... for the
 * modes, 0 for none): the name written to a parcel and read back by [fromName], and the label
 * shown by toString. Written as the subscription period's text forms are.
 */
object PositionModes {

    fun name(value: Int): String = value.toString()

    /** The value that [name] wrote; null or unreadable text gives 0. */
    fun fromName(name: String?): Int = name?.toIntOrNull() ?: 0

    fun describe(value: Int): String = if (value == 0) "null" else value.toString()
}
