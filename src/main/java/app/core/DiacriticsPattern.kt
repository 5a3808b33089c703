/*
 * Holds one shared regex matching runs of Unicode combining diacritical marks.
 */
package app.core

object DiacriticsPattern {
    val diacriticsRegex = Regex("\\p{InCombiningDiacriticalMarks}+")
}
