package app.core

/**
 * The empty set under its short name; c is the instance the callers pass for "no annotations".
 */
object i02 {
    @JvmField
    val c: Set<Nothing> = emptySet()
}
