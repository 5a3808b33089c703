package app.core

/**
 * The strips of a page layout (homepage, a section, search, live, mine) by the page's slug; the
 * screens reach the repository through it as `source`, `api` or `pageRepository`.
 */
class GetStripByPageIdUseCase(val source: StripRepository) {
    val api: StripRepository
        get() = source

    val pageRepository: StripRepository
        get() = source
}
