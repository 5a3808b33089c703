/*
 * Picks one modality from three flags: sealed wins over abstract, abstract over open, and final
 * when none is set.
 */
package app.core

enum class Modality {
    FINAL,
    SEALED,
    OPEN,
    ABSTRACT;

    companion object {

        fun fromFlags(isSealed: Boolean, isAbstract: Boolean, isOpen: Boolean): Modality {
            return when {
                isSealed -> SEALED
                isAbstract -> ABSTRACT
                isOpen -> OPEN
                else -> FINAL
            }
        }
    }
}
