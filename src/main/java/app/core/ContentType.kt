package app.core

/** What the live programme on now is, as the live tab tells a series, an episode and a film apart (null for anything else). */
enum class ContentType {
    SERIES,
    EPISODE,
    MOVIE
}
