package app.core

/**
 * What a strip's adapter reports once a page has loaded: how many items it holds ([index]) and the
 * label (the last item's affiliation) that the strip then shows, or null.
 */
data class StripLoadResult(val index: Int, val label: String?)

typealias PageLoadResult = StripLoadResult

typealias StripCountChange = StripLoadResult

typealias FilterChange = StripLoadResult
