package app.core

/**
 * Helpers for enum values that the domain model keeps as ints (1, 2, ... for the constants, 0 for
 * none).
 */
object IntEnums {

    /** The value's hash code, as its boxed Int gives it. */
    @JvmStatic
    fun hash(value: Int): Int = Integer.valueOf(value).hashCode()

    @JvmStatic
    fun hashOf(value: Int): Int = hash(value)
}
