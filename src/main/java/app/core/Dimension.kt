/*
 * A dimension is either a positive pixel count, checked at construction, or Undefined; Px prints
 * as its bare number.
 */
package app.core

sealed class Dimension {
    data class Px(val px: Int) : Dimension() {
        init {
            require(px > 0) { "px must be > 0." }
        }

        override fun toString(): String {
            return px.toString()
        }
    }

    object Undefined : Dimension() {
        override fun toString(): String {
            return "Dimension.Undefined"
        }
    }
}
