/*
 * Each time an event is added to the callback collection, this sorts the manager's sortedEvents
 * through ListUtils; each time one is removed, it also removes that event from pendingEvents.
 */
package com.evnorix.ottplayer.utils.events

import app.core.CallbackCollection
import app.core.ListUtils
import app.core.MutableCollectionUtils

internal class ElementListener(private val manager: EventsManager) : CallbackCollection.ChangeCallback<Event> {
    override fun onAdded(o: Event) {
        (o as Event).let { ListUtils.sort(manager.sortedEvents) }
    }

    override fun onRemoved(o: Event) {
        (o as Event).let { MutableCollectionUtils.remove(manager.pendingEvents, it) }
    }
}
