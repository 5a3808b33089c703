package cz.obvano.domain.model

/**
 * How a strip is laid out, in the order of the int codes Strip.layoutType keeps (entry n has code
 * n + 1, named as StripLayoutNames names them); beValue is the backend's displayType for it.
 */
enum class StripLayout(val beValue: String) {
    BANNER("banner"),
    DEFAULT("default"),
    HERO("hero"),
    LANDSCAPE("landscape"),
    PORTRAIT("portrait"),
    GENRES("genres"),
    CHANNELS("channels"),
    STATIC("static"),
    EMPTY_SEARCH("emptySearch"),
    LAST_SEARCHED("lastSearched"),
}
