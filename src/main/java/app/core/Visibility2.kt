package app.core

/**
 * Declaration order fixes each ordinal, so reordering changes ordinal-based comparisons.
 */
enum class Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE,
}
