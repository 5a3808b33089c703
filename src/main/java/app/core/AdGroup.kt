package app.core

/**
 * Two groups at one position are unequal if only one has played.
 */
data class AdGroup(
    /** The position of the [AdGroup]. */
    val position: Long,

    /** Whether the [AdGroup] has played. */
    val isPlayed: Boolean
)
