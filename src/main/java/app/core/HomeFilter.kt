package app.core

/** The home screen's top-level filters, one per tab. */
object HomeFilter {
    enum class Type { HOME, SEARCH, MINE, LIVE }
}
