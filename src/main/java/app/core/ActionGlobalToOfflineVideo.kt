package app.core

import android.os.Bundle
import cz.obvano.domain.model.DownloadedMedia

/**
 * Global action to the player of a downloaded video.
 */
data class ActionGlobalToOfflineVideo(val media: DownloadedMedia) : BundleConvertible {
    override val actionId: Int = R.id.action_global_to_offline_video

    override fun toBundle(): Bundle = Bundle().apply {
        putString("playId", media.playId)
    }
}
