package common

import app.core.EmptyMarker2

/** An item of a strip adapter: a StripItem or a placeholder. */
typealias AdapterItem = EmptyMarker2
