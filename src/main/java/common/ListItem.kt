package common

import app.core.EmptyMarker2

/** An item of a strip list: a StripItem or a placeholder. */
typealias ListItem = EmptyMarker2
