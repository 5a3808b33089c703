/*
 * Fragment drawn over the player during ad breaks, showing an ad-position label, click-through and
 * skip buttons, a bar for ad progress and a ring for the skip countdown. setupPlayer binds the
 * current ad, if there is one, and registers two listeners on the player. releasePlayer removes
 * those same listener objects, so the two calls have to be paired. After setup, a STARTED ad event
 * rebinds the labels and video progress callbacks move both indicators. Saving instance state sets
 * a flag that makes the next onResume restart playback.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evnorix.ottplayer.controller.utils.views.CircleProgressView
import com.evnorix.ottplayer.controller.utils.views.RectView
import cz.obvano.app.R
import kotlin.math.min

class AdsFragment : PlayerControllerFragment() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Set by onSaveInstanceState and cleared by the first onResume that follows, so playWhenReady
     * is forced true only once per save.
     */
    private var pendingResume = false

    private val visitView by lazy { requireView().findViewById<TextView>(R.id.ads_visit) }
    private val labelView by lazy { requireView().findViewById<TextView>(R.id.ads_label) }
    private val skipView by lazy { requireView().findViewById<ImageView>(R.id.ads_skip) }
    private val skipProgressView by lazy { requireView().findViewById<CircleProgressView>(R.id.ads_skip_progress) }
    private val progressView by lazy { requireView().findViewById<RectView>(R.id.ads_progress) }

    /**
     * Both the visit and the skip buttons use this listener, so a tap on either calls skip;
     * without an ad controller the tap does nothing.
     */
    private val skipClickListener: (View) -> Unit = { _: View ->
        getPlayer().adController?.skip()
    }

    private val adListener = object : AdEventListener {
        override fun onProgress(event: AdEventListener.AdEventType, ad: AdInfo) {
            // Only STARTED rebinds the views; every other progress event type is ignored.
            if (event == AdEventListener.AdEventType.STARTED) {
                bindAd(ad)
            }
        }

        override fun onAdEvent(type: AdInfo.AdType, index: Int) {}
        override fun onError(code: Int, message: String) {}
    }

    private val playbackListener = object : VideoAdListener {
        override fun onQuartile(ad: AdInfo, quartile: VideoAdListener.Quartile) {

        }

        override fun onProgress(ad: AdInfo, position: Long, duration: Long) {
            // Share of the ad already played; for example, position 5000 of duration 20000 gives
            // 0.25.
            progressView.horizontalFraction = position.toFloat() / duration
            // The ring fills against skipTimeOffset when it is set, otherwise against the full
            // duration, and is capped at 1; for example, position 7000 with offset 5000 gives 1.4,
            // which is clamped to 1.0.
            skipProgressView.fraction = min(position.toFloat() / (ad.skipTimeOffset ?: ad.duration), 1.0f)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.prima_fragment_ads, container, false)
    }

    override fun isPlayerReady() = false
    override val isControlsVisible = false
    override val isLandscape = false
    override fun setupPlayer() {
        getController().showControls(true, true)
        progressView.horizontalFraction = 0f

        getPlayer().adController?.let { controller ->
            controller.currentAd?.let { ad ->
                bindAd(ad)
                // Starts the bar at the controller's current position, or at 0 when no position is
                // known.
                progressView.horizontalFraction = controller.position?.let { it.toFloat() / ad.duration } ?: 0f
            }
        }

        getPlayer().adEventListeners.add(adListener)
        getPlayer().videoAdListeners.add(playbackListener)
    }

    override fun releasePlayer() {
        getPlayer().adEventListeners.remove(adListener)
        getPlayer().videoAdListeners.remove(playbackListener)
    }

    override fun onResume() {
        super.onResume()
        if (pendingResume) {
            pendingResume = false
            getPlayer().playWhenReady = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        pendingResume = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        visitView.setOnClickListener(skipClickListener)
        skipView.setOnClickListener(skipClickListener)
    }

    fun bindAd(ad: AdInfo) {
        // The "n of m" label is shown only for breaks with more than one ad; adIndex is
        // zero-based, so the first ad of three is shown as 1 and 3.
        if (ad.breakSize > 1) {
            labelView.text = getString(R.string.prima_ads_label, ad.adIndex + 1, ad.breakSize)
            labelView.visibility = View.VISIBLE
        } else {
            labelView.visibility = View.GONE
        }
        visitView.visibility = if (ad.isClickAvailable) View.VISIBLE else View.GONE

        // For any ad type except POSTROLL, loads a bitmap for the player's current position,
        // passing this fragment to ReqBitmapLoadCallback.
        if (ad.type != AdInfo.AdType.POSTROLL) {
            getPlayer().mediaProvider?.getBitmapCache()?.let { req ->
                req.load(getPlayer().currentPosition, ReqBitmapLoadCallback(this))
            }
        }
    }
}
