package common

/** The list divider drawn from a drawable. */
typealias DrawableDividerDecoration = app.core.DividerItemDecoration
