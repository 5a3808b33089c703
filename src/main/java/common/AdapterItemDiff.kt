package common

/** The item differ of the strip lists. */
typealias AdapterItemDiff = app.core.StripDiff
