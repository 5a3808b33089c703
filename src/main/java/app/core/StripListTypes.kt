package app.core

/** An entry of a strip's list: a strip item or a placeholder. */
typealias StripListItem = EmptyMarker2

