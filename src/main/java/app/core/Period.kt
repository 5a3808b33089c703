package app.core

/**
 * Text forms of a subscription's period, which CurrentSubscriptionInfo keeps as an int (1, 2, ...
 * for the constants, 0 for none): the name written to a parcel and read back, and the label shown
 * by toString. Written as the notification types' text forms are.
 */
object Period {

    fun toName(value: Int): String = value.toString()

    fun fromName(name: String): Int = name.toIntOrNull() ?: 0

    fun toLabel(value: Int): String = if (value == 0) "null" else value.toString()
}
