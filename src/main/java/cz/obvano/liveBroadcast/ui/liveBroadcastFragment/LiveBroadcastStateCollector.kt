/*
 * Shows the selected channel's current programme and passes its stream to the player. Each
 * non-null pair rebinds the texts and show image, then sets any provider on the player fragment.
 */
package cz.obvano.liveBroadcast.ui.liveBroadcastFragment

import androidx.core.view.isVisible
import app.core.DispatchingClickListener
import app.core.ImageLoader
import app.core.StripTextFormatter
import com.evnorix.ottplayer.MediaProvider
import kotlinx.coroutines.flow.FlowCollector

/**
 * Binds the current programme of the selected channel and hands its media provider to the
 * player. Null (nothing loaded yet) leaves the screen as it is.
 */
internal class LiveBroadcastStateCollector(
    private val fragment: LiveBroadcastFragment
) : FlowCollector<Pair<LiveBroadcastViewModel.CurrentScreenContent, MediaProvider?>?> {
    override suspend fun emit(value: Pair<LiveBroadcastViewModel.CurrentScreenContent, MediaProvider?>?) {
        val (content, provider) = value ?: return
        with(fragment.binding) {
            contentTitle.text = content.title
            showName.text = content.seriesName ?: content.title
            contentDescription.text = content.description
            contentDescription.isVisible = !content.description.isNullOrEmpty()
            // The description and its show-more toggle follow one rule, so both hide together when
            // the description is null or empty.
            contentShowMore.isVisible = !content.description.isNullOrEmpty()
            contentShowMore.setOnClickListener(DispatchingClickListener(1, fragment, content))
            val episode = StripTextFormatter.formatEpisodeTitle(
                root.context, content.episodeNumber, content.seasonNumber, content.originalEpisodeTitle
            )
            contentInfo.text = episode
            contentInfo.isVisible = episode.isNotBlank()
            showImage.isVisible = content.seriesImage != null
            // With no series image the view is only hidden, and load is not called.
            content.seriesImage?.let { ImageLoader.load(showImage, it, null) }
        }
        // A null provider keeps whatever the player already has, and a missing player fragment
        // turns the call into a no-op through the safe call.
        if (provider != null) {
            fragment.findPlayerFragment()?.setMediaProvider(provider)
        }
    }
}
