package app.core

import android.os.Bundle
import cz.obvano.app.R

/**
 * Navigation action to the offline video.
 *
 * @param playId ID of the video to play.
 */
internal data class ProceedToOfflineVideo(val playId: String) : BundleConvertible {

    override val actionId: Int = R.id.proceed_to_offline_video

    /**
     * actionId and the "playId" key together form the navigation request. Renaming the key changes
     * that contract.
     */
    override fun toBundle(): Bundle = Bundle().apply {
        putString("playId", playId)
    }
}
