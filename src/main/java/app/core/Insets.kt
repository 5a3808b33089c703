/*
 * Groups a top inset with three alternative bottom inset values.
 */
package app.core

data class Insets(
    val top: Int,
    val bottom: Int,
    val bottomWithNavBar: Int,
    val bottomWithIME: Int
)
