/*
 * Fills the next-programme block from one NextScreenContent value, overwriting the title, time and
 * episode line on every emission.
 */
package cz.obvano.liveBroadcast.ui.liveBroadcastFragment

import androidx.core.view.isVisible
import app.core.StripTextFormatter
import kotlinx.coroutines.flow.FlowCollector
import java.time.format.DateTimeFormatter

/** Shows the programme that follows: its title, its time span and its episode line. */
internal class LiveBroadcastNextInfoCollector(
    private val fragment: LiveBroadcastFragment
) : FlowCollector<LiveBroadcastViewModel.NextScreenContent> {
    override suspend fun emit(value: LiveBroadcastViewModel.NextScreenContent) {
        with(fragment.binding) {
            val time = DateTimeFormatter.ofPattern("H:mm")
            liveNextName.text = value.nextTitle
            // Null times are dropped before joining: 20:00 and 21:30 give "20:00 - 21:30", only a
            // start gives "20:00", and neither gives an empty line.
            liveNextInfo.text = listOfNotNull(value.nextTimeFrom?.format(time), value.nextTimeTo?.format(time))
                .joinToString(" - ")
            val episode = StripTextFormatter.formatEpisodeTitle(
                root.context, value.nextEpisodeNumber, value.nextSeriesNumber, value.originalEpisodeTitle
            )
            liveNextEpisodeName.text = episode
            // The episode row is hidden whenever the formatter returns a blank string.
            liveNextEpisodeName.isVisible = episode.isNotBlank()
        }
    }
}
