package app.core

import kotlinx.coroutines.flow.MutableSharedFlow

/** Items for the homepage's shortcut strip; each emission replaces the strip's items. */
class HomepageShortcuts {
    val items = MutableSharedFlow<List<Any>>()
}
