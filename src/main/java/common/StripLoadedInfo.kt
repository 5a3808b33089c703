package common

/** The load report of the genres strip: the same StripLoadInfo. */
typealias StripLoadedInfo = StripLoadInfo
