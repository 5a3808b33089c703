package shared

import app.core.EmptyMarker2

/** An entry of a strip's list: a StripItem or a placeholder. */
typealias ListEntry = EmptyMarker2
