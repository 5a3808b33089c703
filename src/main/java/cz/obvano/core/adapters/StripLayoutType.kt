package cz.obvano.core.adapters

/**
 * The codes of Strip.layoutType that the page adapter lays out with a layout of their own (the
 * code names are those of MediaHelpers.getStripLayoutName). LANDSCAPE (4), PORTRAIT (5) and
 * STATIC (8) take the adapter's portrait fallback, like SMALL_STRIP.
 */
object StripLayoutType {
    /** BANNER */
    const val BANNER_STRIP = 1

    /** DEFAULT */
    const val SMALL_STRIP = 2

    /** HERO */
    const val LARGE_STRIP = 3

    /** GENRES */
    const val GENRES_STRIP = 6

    /** CHANNELS */
    const val CHANNEL_STRIP = 7

    /** EMPTY_SEARCH */
    const val LAST_SEARCHED_STRIP_ITEM_EMPTY = 9

    /** LAST_SEARCHED */
    const val LAST_SEARCHED_STRIP = 10
}
