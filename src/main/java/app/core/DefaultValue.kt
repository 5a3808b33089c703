package app.core

/**
 * Marks whether a value is the default one.
 */
enum class DefaultValue {
    DEFAULT,
}
