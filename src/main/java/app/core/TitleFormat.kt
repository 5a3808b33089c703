package app.core

/**
 * Title formatting options.
 */
enum class TitleFormat {
    NUMERIC,
    PROSTRENO,
    DATE,
    DEFAULT,
    EPISODE_NAME
}
