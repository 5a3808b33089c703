package app.core

import android.view.View
import android.widget.ImageView
import com.evnorix.ottplayer.OttPlayerFragment

/**
 * The player view's listeners on the fragment it is shown in: the product placement mark is hidden
 * while an ad plays, while casting and once playback ends, and shown again when content plays.
 */
internal class FragmentListeners {
    var fragment: OttPlayerFragment? = null
    var productPlacementView: ImageView? = null

    val adListener = object : AdEventListener {
        // The ad controller reports this once an ad has ended and no other ad shows: content plays again.
        override fun onAdEvent(adType: AdInfo.AdType, progress: Int) {
            productPlacementView?.visibility = View.VISIBLE
        }

        override fun onProgress(eventType: AdEventListener.AdEventType, ad: AdInfo) {
            if (eventType == AdEventListener.AdEventType.STARTED) {
                productPlacementView?.visibility = View.GONE
            }
        }

        override fun onError(errorCode: Int, errorMessage: String) {}
    }

    val playbackListener = object : PlaybackPositionListener {
        override fun onPlayerEvent(event: PlaybackPositionListener.PlayerEvent) {
            if (event == PlaybackPositionListener.PlayerEvent.END) {
                productPlacementView?.visibility = View.GONE
            }
        }
    }

    val castEventListener = object : CastEventListener {
        override fun onCastDeviceStateChanged(state: CastDeviceState) {
            if (state == CastDeviceState.CONNECTED) {
                productPlacementView?.visibility = View.GONE
            }
        }
    }
}
