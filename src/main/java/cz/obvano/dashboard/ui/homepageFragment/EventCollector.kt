/*
 * Dispatches each emitted HomepageState to the right handler. Category, channel and section
 * selections go to static HomepageFragment helpers. Movie and series deeplinks start a job in the
 * view model's scope. Strip events navigate through the view model, and the live event goes
 * through the config provider. Whichever branch runs, the settings repository's pending event is
 * cleared afterwards.
 */
package cz.obvano.dashboard.ui.homepageFragment

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.core.AnalyticsTracker3
import app.core.HomepageState
import app.core.MovieSeriesDeeplinkJob
import app.core.NavigationEvents
import cz.obvano.domain.model.StripType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// lambda: dispatches HomepageState events — category/channel/section selection, deeplinks, live screen, navigation — then clears the pending event
class EventCollector(private val fragment: HomepageFragment) : FlowCollector<HomepageState> {
    override suspend fun emit(value: HomepageState) {
        val label = value
        when (label) {
            is HomepageState.CategorySelected -> HomepageFragment.applyCategory(fragment, label.category)
            is HomepageState.ChannelSelected -> HomepageFragment.selectChannel(fragment, label.channel, label.position, label.extra)
            is HomepageState.SectionSelected -> HomepageFragment.onFilterItemSelected(fragment, label.section)
            is HomepageState.OpenSeries -> {
                // Both deeplink branches launch MovieSeriesDeeplinkJob in the view model's scope
                // and differ only in StripType; emit does not wait for the job to finish.
                val vm = fragment.viewModel
                val slugOrId = label.slug
                val type = StripType.SERIES
                vm.viewModelScope.launch(block = MovieSeriesDeeplinkJob(type, slugOrId, vm))
            }
            is HomepageState.OpenMovie -> {
                val vm = fragment.viewModel
                val slugOrId = label.slug
                val type = StripType.MOVIE
                vm.viewModelScope.launch(block = MovieSeriesDeeplinkJob(type, slugOrId, vm))
            }
            is HomepageState.OpenStripBySlug -> {
                val vm = fragment.viewModel
                val stripId = label.slug
                // Only address is filled, with the event's slug; stripName, stripVerticalCard,
                // stripId and stripPositionId stay null.
                vm.navigateToGraph(
                    NavigationEvents.Destination.StripDetail(
                        stripName = null,
                        stripVerticalCard = null,
                        stripId = null,
                        stripPositionId = null,
                        address = stripId,
                    )
                )
            }
            is HomepageState.OpenLive -> {
                val provider = fragment.viewModel.configProvider
                // The bundle holds the event's argument under the key argument1 and is stored on
                // the provider before the LIVE screen is opened.
                provider.arguments = bundleOf(
                    Pair(
                        "argument1",
                        label.argument
                    )
                )
                fragment.viewModel.configProvider.open(AnalyticsTracker3.Screen.LIVE)
            }
            is HomepageState.OpenStrip -> {
                val strip = label.strip
                // A null strip skips navigation, yet the pending event below is still cleared.
                if (strip != null) {
                    fragment.viewModel.navigateToGraph(
                        NavigationEvents.Destination.StripDetail(strip, null, null)
                    )
                }
            }
        }
        // This runs after every branch, so the pending event becomes null once it has been
        // dispatched.
        fragment.viewModel.settingsRepository.pendingEvent.value = null
    }

}
