package shared

import org.koin.core.component.KoinComponent

/** Resolves the impression tracker for a strip adapter on first use. */
class ImpressionTrackerLookup(private val component: KoinComponent) : () -> ImpressionTracker {
    override fun invoke(): ImpressionTracker = component.getKoin().get<ImpressionTracker>()
}
