package app.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cz.obvano.core.adapters.PageLayoutAdapter
import cz.obvano.domain.model.Strip
import kotlinx.coroutines.launch

/**
 * A tap on a strip's title (the shared click handler's case 0): a target naming "subskripce" opens
 * the premium upsell, a slug of a known section opens its general list, and any other target is
 * resolved as a deeplink into the homepage's pending request ([DeeplinkProcessJob]); a strip
 * without a special target ends up at its own detail.
 */
class StripTitleClickListener(
    private val type: Int,
    private val strip: Strip,
    private val adapter: PageLayoutAdapter,
) : View.OnClickListener {
    override fun onClick(view: View) {
        openStrip(strip, adapter)
    }

    companion object {
        fun openStrip(strip: Strip, adapter: PageLayoutAdapter) {
            val target = strip.target
            if (target != null && target.contains("subskripce")) {
                adapter.navigateToGraph(NavigationEvents.Destination.Upsell(SubscriptionTier.PREMIUM.id, false))
                return
            }
            val section = SectionMapping.sectionsByName[strip.slug]
            if (section != null) {
                adapter.navigateToGraph(NavigationEvents.Destination.GeneralList(section, strip))
                return
            }
            val layout = adapter.lazyLayout.value
            layout.scope.launch { DeeplinkProcessJob(strip.target, layout, strip).run() }
        }
    }
}

/** The strip row's "see all" button: opens the strip as its title does ([StripTitleClickListener]). */
class StripButtonClickListener(
    private val type: Int,
    private val adapter: PageLayoutAdapter,
    private val holder: RecyclerView.ViewHolder,
    private val strip: Strip,
) : View.OnClickListener {
    override fun onClick(view: View) {
        StripTitleClickListener.openStrip(strip, adapter)
    }
}
