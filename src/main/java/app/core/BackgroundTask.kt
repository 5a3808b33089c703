/*
 * Runs one of three jobs chosen by type. Type 0 passes the flag to a controller. Type 1 brings an
 * installation entry up to date. Any other type slides a detail fragment's upsell panel in or out.
 * For type 1, the entry is read and later written under InstallationService.lock plus a process
 * lock, while register or refresh runs with neither held. After the write, id listeners may be
 * told of a change, the id may be cached, and one of onFailure or onSuccess ends the job.
 */
package app.core

import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment
import java.io.IOException

class BackgroundTask(
    val type: Int,
    val payload: Any?,
    val flag: Boolean
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                // For type 0 the payload must be a ControllerRef, or this cast throws
                // ClassCastException.
                val ref = payload as Controller.ControllerRef
                val enabled = flag
                val controller = ref.controller
                ControllerDefaults.value
                controller.update(enabled)
            }
            1 -> {
                val service = payload as InstallationService
                val forceRefresh = flag
                val lock = InstallationService.lock

                // The entry read here is kept as the baseline whose id is compared with the
                // updated entry's id further down.
                var entry: InstallationEntry
                synchronized(lock) {
                    val app = service.app
                    app.ensureNotDeleted()
                    // ProcessLock.acquire can give null, hence the null-safe release in finally,
                    // which also runs if ensureNotDeleted passes but read throws.
                    val processLock = ProcessLock.acquire(app.context)
                    try {
                        entry = service.store.read()
                    } finally {
                        processLock?.release()
                    }
                }

                var updatedEntry: InstallationEntry
                try {
                    val result: InstallationEntry
                    // States 5 and 3 go through register. Any other state is refreshed only when
                    // forced or when tokenChecker says so; otherwise the job ends with no write
                    // and no callback.
                    if (entry.state() == 5 || entry.state() == 3) {
                        result = service.register(entry)
                    } else {
                        if (forceRefresh || service.tokenChecker.needsRefresh(entry)) {
                            result = service.refresh(entry)
                        } else {
                            return
                        }
                    }
                    updatedEntry = result
                } catch (ex: InstallationException) {
                    service.onFailure(ex)
                    return
                }

                // The write repeats the read's order: shared lock, deleted check, process lock,
                // release in finally.
                synchronized(lock) {
                    val app = service.app
                    app.ensureNotDeleted()
                    val processLock = ProcessLock.acquire(app.context)
                    try {
                        service.store.write(updatedEntry)
                    } finally {
                        processLock?.release()
                    }
                }

                synchronized(service) {
                    // Listeners fire only when at least one is registered and the new id differs
                    // from the one read. TextUtils.equals counts two nulls as equal. The loop
                    // holds the same service monitor used for cachedId below.
                    if (service.idListeners.size == 0 || TextUtils.equals(entry.id, updatedEntry.id)) {
                        // Do nothing
                    } else {
                        for (listener in service.idListeners) {
                            listener.onIdChanged()
                        }
                    }
                }

                // Only state 4 caches the new id.
                if (updatedEntry.state() == 4) {
                    val id = updatedEntry.id
                    synchronized(service) {
                        service.cachedId = id
                    }
                }

                // State 5 after the call fails with a plain InstallationException. Otherwise
                // registrationStatus 2 or 1 fails with an IOException asking for a retry, and any
                // other status is reported as success.
                if (updatedEntry.state() == 5) {
                    val exception = InstallationException()
                    service.onFailure(exception)
                } else {
                    val status = updatedEntry.registrationStatus
                    if (status == 2 || status == 1) {
                        val exception = IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.")
                        service.onFailure(exception)
                    } else {
                        service.onSuccess(updatedEntry)
                    }
                }
            }
            else -> {
                // Any type other than 0 or 1 expects an AbstractDetailFragment payload.
                val fragment = payload as AbstractDetailFragment
                val show = flag

                // Nothing happens unless the fragment reports it is started.
                if (fragment.isStarted()) {
                    // Outside portrait the panel is hidden whatever show says. Its bottom margin
                    // is set to 0, and reassigning layoutParams applies that change.
                    if (fragment.resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
                        val view = fragment.getBinding4().upsellParent
                        val mp = view.layoutParams as ViewGroup.MarginLayoutParams
                        mp.bottomMargin = 0
                        view.layoutParams = mp
                        view.setVisibility(View.GONE)
                    } else {
                        // The panel's measured height is the slide distance. With a height of 120,
                        // animateUpsell gets (-120, 0) to show and (0, -120) to hide.
                        val totalHeight = fragment.getBinding4().upsellParent.height
                        if (show) {
                            val view = fragment.getBinding4().upsellParent
                            val params = view.layoutParams as? ViewGroup.MarginLayoutParams
                            val bottomMargin = params?.bottomMargin ?: 0
                            // Show animates only for a nonzero bottom margin. Layout params that
                            // are not MarginLayoutParams count as 0, so no animation runs and
                            // upsellVisible is left alone.
                            if (bottomMargin != 0) {
                                fragment.animateUpsell(-totalHeight, 0)
                                fragment.viewModel.upsellVisible = true
                            }
                        } else {
                            val view = fragment.getBinding4().upsellParent
                            val params = view.layoutParams as? ViewGroup.MarginLayoutParams
                            val bottomMargin = params?.bottomMargin ?: 0
                            // Hide animates for any margin of 0 or more, including params that are
                            // not margin params.
                            if (bottomMargin >= 0) {
                                fragment.animateUpsell(0, -totalHeight)
                                fragment.viewModel.upsellVisible = false
                            }
                        }
                    }
                }
            }
        }
    }
}
