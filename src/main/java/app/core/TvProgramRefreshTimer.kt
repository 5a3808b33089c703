/*
 * Suspending block that waits until a program's end time, then makes selectedProgramId change
 * twice. It sets isFirstLoad, puts an empty VideoProgram in for one second, and then restores the
 * value read just before the swap.
 */
package app.core

import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class TvProgramRefreshTimer(
    private val program: ZonedDateTime,
    private val viewModel: TvProgramViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val now = ZonedDateTime.now().toInstant()
        val end = program.toInstant()
        // An end time already in the past skips everything; an end equal to now still runs.
        if (!end.isBefore(now)) {
            val delayMillis = abs(end.toEpochMilli() - now.toEpochMilli())
            AppLogger.debug("setup delay for $delayMillis millis")
            // Adds one second after the end. Example: an end 90 s away logs 90000 ms and waits
            // 91000 ms.
            delay(delayMillis + TimeUnit.SECONDS.toMillis(1))
            viewModel.isFirstLoad = true
            val tmp = viewModel.selectedProgramId.value
            viewModel.selectedProgramId.value = VideoProgram(
                videoPlayerScreenTime = null,
                liveProgramTime = null,
                videoEtvChannelInformation = null,
                videoName = "",
                videoId = "",
                startDateTime = ZonedDateTime.now(),
                endDateTime = ZonedDateTime.now(),
                archive = "",
                isPlaying = false,
                ageRestriction = false,
                liveDuration = null,
                thumbnailUrl = null,
                recommended = false,
                programInfoId = null,
                programInfo = null,
                videoDetailTime = null,
                videoMenu = null,
                asset = null,
                category = null,
                user = null,
                tagList = emptyList(),
                stvChapters = null,
                stvLayout = null,
                stvInfoScreenImages = null
            )
            delay(1000L)
            // Restores the earlier value and overwrites any change made during the one-second
            // pause.
            viewModel.selectedProgramId.value = tmp
        }
    }
}
