/*
 * Builds the strip of finished downloads: it reads the current progress map, fetches the download
 * records, keeps the complete ones and hands them to the callback as one fixed page of strip
 * items.
 */
package app.core

import androidx.paging.PagingData
import cz.obvano.domain.model.Additionals
import cz.obvano.domain.model.Image
import cz.obvano.domain.model.StripItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOf

suspend fun MineViewModel.createDownloadFlow(
    callback: StripSource?
) {
    delay(100)
    // This is a one-time snapshot of progress keyed by play id, so progress that changes later
    // does not refresh the list built here.
    val progressState = localStoreManager.downloadProgressFlow.value
    val downloads = fetcher.fetch()
    // A record with no progress entry counts as 0 and is dropped, and only records at 1.0 or more
    // pass, so one at 0.99 is left out. With a null callback the fetch still runs but nothing is
    // delivered.
    callback?.loadStrips(
        flowOf(
            PagingData.from(
                downloads.filter {
                    (progressState[it.playId] ?: 0f) >= 1.0f
                }.map { dm ->
                    val imagePath = Image(null, dm.imageUrlPortrait, dm.imageUrlLandscape)
                    // Fields the download record lacks are filled with null or empty values. The
                    // play id stored here is the same key the progress filter used.
                    StripItem(
                        dm.vdmId,
                        null,
                        dm.drupalId,
                        "",
                        dm.type,
                        dm.stripTitle,
                        imagePath,
                        null,
                        null,
                        Additionals(
                            dm.premiereDateTime, null, null, dm.origin?.let { origin -> listOf(origin) }, null, emptyList(),
                            dm.videoLength, null, dm.episodeTitle, null, null, null,
                            dm.episodeNumber, dm.seasonNumber, null, null, null, null, dm.episodeDisplayType, null, null,
                            dm.programSeriesCount, dm.programEpisodeCount, dm.programSeasonsCount, null, null, null, null, null, null,
                            null, null, null, null, null, null, null
                        ),
                        dm.playId,
                        null,
                        null,
                        null,
                        null
                    )
                }
            )
        )
    )
}
