// Stand-in for the Didomi consent SDK (io.didomi.sdk.Didomi), which no registry serves.
// It keeps the user's consent in memory: nothing is consented until the user or the app sets it.
package io.didomi.sdk

import android.app.Application
import androidx.fragment.app.FragmentActivity
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.functionalinterfaces.DidomiCallable
import java.util.concurrent.CopyOnWriteArrayList

class Didomi private constructor() {

    private val listeners = CopyOnWriteArrayList<EventListener>()

    @Volatile
    private var enabledPurposes: Set<String> = emptySet()

    @Volatile
    private var enabledVendors: Set<String> = emptySet()

    /** Set while the consent notice has been asked for and no choice has been made since. */
    @Volatile
    var isNoticeVisible: Boolean = false
        private set

    val userStatus: UserStatus
        get() = UserStatus(enabledPurposes, enabledVendors)

    private val pendingReady = CopyOnWriteArrayList<DidomiCallable>()

    /** Set once initialize has run; there is no remote configuration to wait for after that. */
    @Volatile
    var isReady: Boolean = false
        private set

    /** Later calls are ignored, as the SDK is set up once per process. */
    @Synchronized
    fun initialize(application: Application, parameters: Any?) {
        if (isReady) return
        isReady = true
        pendingReady.forEach { it.call() }
        pendingReady.clear()
    }

    /** Runs the callable at once when initialized, else when initialize runs. */
    @Synchronized
    fun onReady(callable: DidomiCallable) {
        if (isReady) callable.call() else pendingReady.add(callable)
    }

    fun addEventListener(listener: EventListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeEventListener(listener: EventListener) {
        listeners.remove(listener)
    }

    fun forceShowNotice(activity: FragmentActivity?) {
        isNoticeVisible = true
    }

    /** Records the user's choice and tells the listeners, as the notice does on a choice. */
    fun setUserStatus(purposes: Set<String>, vendors: Set<String>) {
        enabledPurposes = purposes.toSet()
        enabledVendors = vendors.toSet()
        isNoticeVisible = false
        val event = ConsentChangedEvent()
        listeners.forEach { it.consentChanged(event) }
    }

    class UserStatus(purposeIds: Set<String>, vendorIds: Set<String>) {
        val purposes = Purposes(purposeIds)
        val vendors = Vendors(vendorIds)

        /** This stand-in's own form of the consent string: the enabled purpose IDs, then the vendor IDs. */
        val consentString: String =
            if (purposeIds.isEmpty() && vendorIds.isEmpty()) "" else purposeIds.sorted().joinToString(",") + "|" + vendorIds.sorted().joinToString(",")
    }

    /** Consent and legitimate interest are not told apart here: a chosen purpose is enabled in all three. */
    class Purposes(ids: Set<String>) {
        val global = Ids(ids)
        val consent = Ids(ids)
        val legitimateInterest = Ids(ids)
    }

    class Vendors(ids: Set<String>) {
        val global = Ids(ids)
        val consent = Ids(ids)
    }

    class Ids(val enabled: Set<String>)

    companion object {
        private val shared by lazy { Didomi() }

        @JvmStatic
        fun getInstance(): Didomi = shared
    }
}
