package app.core

/** Hashing of the enums the model classes keep as ints (entry n is the int n, 0 = none). */
object EnumHelper {
    /** Equal values hash alike, as the data classes' equals requires. */
    @JvmStatic
    fun hashCodeOf(value: Int): Int = value
}
