/*
 * Maps section name strings to Section values. Both "myList" and "myFavorites" map to
 * MY_FAVORITES, and looking up any other name gives null.
 */
package app.core

object SectionMapping {
    val sectionsByName = mapOf(
        "continueWatchingHideable" to Section.CONTINUE_WATCHING_HIDEABLE,
        "continueWatching" to Section.CONTINUE_WATCHING,
        "myList" to Section.MY_FAVORITES,
        "myFavorites" to Section.MY_FAVORITES,
        "downloads" to Section.DOWNLOADED,
        "history" to Section.HISTORY,
    )

    enum class Section {
        CONTINUE_WATCHING_HIDEABLE,
        CONTINUE_WATCHING,
        DOWNLOADED,
        MY_FAVORITES,
        HISTORY,
    }
}
