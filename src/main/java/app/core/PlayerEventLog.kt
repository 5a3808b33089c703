package app.core

import android.os.Bundle
import core.AnalyticsEvent
import org.koin.core.context.GlobalContext

/**
 * The tracker the player code reaches statically (`AnalyticsTracker.getInstance()`): its events go to the app's
 * tracker (Koin's [AnalyticsTracker2]) as a bundle of the header's name and the parameters; exceptions to the log.
 */
object PlayerEventLog {

    private fun tracker(): AnalyticsTracker2? = GlobalContext.getOrNull()?.getOrNull<AnalyticsTracker2>()

    fun track(event: AnalyticsEvent) {
        val bundle = Bundle()
        event.header?.name?.let { bundle.putString("event_name", it) }
        event.params.forEach { param -> param.key?.let { bundle.putString(it, param.value) } }
        tracker()?.trackEvent(bundle)
    }

    fun logException(e: Throwable) {
        Timber.e(e)
    }
}
