package app.core

/**
 * Hash codes of enum values that the model classes keep as plain ints (an int-encoded enum, 0 for
 * none): the code itself, so equal values hash alike.
 */
object IntEnums {
    @JvmStatic
    fun hash(value: Int): Int = value.hashCode()

    @JvmStatic
    fun hashOf(value: Int): Int = value.hashCode()
}
