package app.core

/** The Prima provider's ad models as numbers: 1 AVOD (ads), 2 HVOD (hybrid); 0 none. */
object AdModel {
    const val AVOD = 1
    const val HVOD = 2
    private val values = intArrayOf(AVOD, HVOD)

    fun values(): IntArray = values

    /** Throws for a number that is neither 0 nor an ad model. */
    fun check(value: Int) {
        require(value == 0 || value in values) { "Unknown ad model $value" }
    }

    fun name(value: Int): String = when (value) {
        AVOD -> "AVOD"
        HVOD -> "HVOD"
        else -> "null"
    }
}
