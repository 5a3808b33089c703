package app.core

/** An entry of a banner strip's list: a strip item or a placeholder. */
typealias Disposable = EmptyMarker2
