package app.core

/**
 * The value a holder starts with before anything is set in it ([EMPTY], one shared marker, compared by
 * identity).
 */
object DefaultValues {
    @JvmField
    val EMPTY = Any()
}
