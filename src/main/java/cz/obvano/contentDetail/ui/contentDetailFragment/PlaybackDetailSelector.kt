/*
 * Picks the loaded detail the player should start with, paired with the autoplay flag, or returns
 * null when the player isn't initialised or no detail is present.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import cz.obvano.domain.model.BonusDetail
import cz.obvano.domain.model.ShowDetail
import cz.obvano.domain.model.StripItem
import cz.obvano.domain.model.VideoDetail
import app.core.Pair2

class PlaybackDetailSelector {

    suspend fun invoke(showDetail: ShowDetail?, videoDetail: VideoDetail?, bonusDetail: BonusDetail?, playerInited: Boolean, autoPlay: Boolean, item: StripItem): Pair2<Any, Boolean>? {
        // Show detail takes priority over video, and video over bonus; e.g. with both a show and a
        // video loaded, the show is returned.
        return if (playerInited && showDetail != null) {
            Pair2(showDetail, autoPlay)
        } else if (playerInited && videoDetail != null) {
            Pair2(videoDetail, autoPlay)
        } else if (playerInited && bonusDetail != null) {
            Pair2(bonusDetail, autoPlay)
        } else {
            null
        }
    }
}
