/*
 * Holds two lists of events, sortedEvents and pendingEvents, and carries both through a Parcel as
 * arrays of Event. writeToParcel writes sortedEvents first and then pendingEvents, and the Parcel
 * constructor reads them back in that same order, so the two must change together. The Parcel
 * constructor also builds a CallbackCollection over sortedEvents with an ElementListener bound to
 * this manager.
 */
package com.evnorix.ottplayer.utils.events

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import app.core.CallbackCollection
import app.core.MutableCollectionUtils
import app.core.PlaybackListenerSet

class EventsManager : Parcelable {

    val sortedEvents = arrayListOf<Event>()
    val pendingEvents = arrayListOf<Event>()

    /**
     * With this constructor, both lists start empty.
     */
    constructor() : super() {
        PlaybackListenerSet(HashSet<Any>())
    }

    @Suppress("DEPRECATION")
    constructor(parcel: Parcel) : super() {
        CallbackCollection(sortedEvents, ElementListener(this))
        PlaybackListenerSet(HashSet<Any>())
        // SDK 33 and later use the typed readParcelableArray, while older releases read untyped
        // items and cast each one to Event. If the array read is null, the !! throws a
        // NullPointerException.
        MutableCollectionUtils.addAll(sortedEvents, (if (Build.VERSION.SDK_INT >= 33) {
            parcel.readParcelableArray(Event::class.java.classLoader, Event::class.java)
        } else {
            parcel
                .readParcelableArray(Event::class.java.classLoader)
                ?.map { it as Event }
                ?.toTypedArray()
        })!!)
        MutableCollectionUtils.addAll(pendingEvents, (if (Build.VERSION.SDK_INT >= 33) {
            val parcelables = parcel.readParcelableArray(
                Event::class.java.classLoader,
                Event::class.java,
            )
            parcelables
        } else {
            val parcelables = parcel.readParcelableArray(Event::class.java.classLoader)
            parcelables?.map { it as Event }
                ?.toTypedArray<Event>()
        })!!)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelableArray(sortedEvents.toTypedArray(), flags)
        parcel.writeParcelableArray(pendingEvents.toTypedArray(), flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventsManager> = object : Parcelable.Creator<EventsManager> {
            override fun createFromParcel(parcel: Parcel): EventsManager {
                return EventsManager(parcel)
            }

            override fun newArray(size: Int) = arrayOfNulls<EventsManager>(size)
        }
    }
}
