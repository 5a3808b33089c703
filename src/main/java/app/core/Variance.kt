package app.core

/**
 * The variance of a type parameter or projection, with the keyword it is written with.
 */
enum class Variance(val label: String) {
    INVARIANT(""),
    IN_VARIANCE("in"),
    OUT_VARIANCE("out"),
    ;

    override fun toString(): String = label
}
