package common

/** Compares strip list items: StripItems by id and contents, placeholders as equal. */
typealias ListItemDiffCallback = app.core.StripDiff
