package app.core

/**
 * Variance as the type checker writes it.
 */
enum class TypeVariance(val presentation: String) {
    IN("in"),
    OUT("out"),
    INV(""),
    ;

    override fun toString(): String = presentation
}
