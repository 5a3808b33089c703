/*
 * Shows a landscape overlay that counts down to the next playback item. setupPlayer gets the
 * NextPlayController from the player's media provider, subscribes a listener that fills the circle
 * progress view, and shows the next item's title and thumbnail. The three buttons share one click
 * listener. onButtonClick either plays the next item or cancels it. releasePlayer removes the
 * listener again. Both onButtonClick and releasePlayer do nothing until setupPlayer has found a
 * controller.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evnorix.ottplayer.NextPlayController
import com.evnorix.ottplayer.controller.utils.views.CircleProgressView
import com.evnorix.ottplayer.model.MediaInfo
import app.core.NextPlayProgressListener as PlayerListener

class PlayNextFragment : PlayerControllerFragment() {

    /**
     * This is assigned only in setupPlayer. It stays unassigned when the provider or its
     * controller is missing, so later uses must check isInitialized first.
     */
    private lateinit var nextPlayController: NextPlayController

    // Shared handler for the next, cancel and close buttons
    private val clickListener = FragmentClickListener(this, 2)

    private val nextButton: View by bindView(R.id.play_next_next)
    private val cancelButton: View by bindView(R.id.play_next_cancel)
    private val closeButton: View by bindView(R.id.play_next_close)
    private val progressView: CircleProgressView by bindView(R.id.play_next_progress)
    private val imageView: ImageView by bindView(R.id.play_next_image)
    private val descriptionView: TextView by bindView(R.id.play_next_description)

    // Mirrors the playback progress of the next item in the circle view
    private val playerListener = object : PlayerListener {
        override fun onProgress(position: Long, duration: Long) {
            // Progress can still arrive when the fragment has no context, and in that case the
            // view is not touched.
            if (context != null) {
                // For example, position 15000 with duration 60000 gives a fraction of 0.25.
                val progress = position / duration.toFloat()
                progressView.fraction = progress
            }
        }

        override fun onEvent(event: PlayerListener.Event, mediaInfo: MediaInfo?) {}
    }

    override val isLandscape: Boolean = true

    override val isControlsVisible: Boolean
        get() = false

    override fun isPlayerReady(): Boolean
        = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.prima_fragment_play_next, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nextButton.setOnClickListener(clickListener)
        cancelButton.setOnClickListener(clickListener)
        closeButton.setOnClickListener(clickListener)
    }

    override fun setupPlayer() {
        val provider = player.mediaProvider ?: return
        val nextPlayCtrl = provider.getNextPlayController() ?: return
        nextPlayController = nextPlayCtrl

        // This must be undone in releasePlayer, or the controller keeps calling into this
        // fragment's listener.
        nextPlayController.getListeners().add(playerListener)

        controller.setControlsVisibility(true, true)

        val mediaInfo = nextPlayController.mediaInfo
        if (mediaInfo != null) {
            // Uses the episode title, or the local title when there is no episode title.
            descriptionView.text = mediaInfo.episodeTitle ?: mediaInfo.localTitle
        }
        val mediaInfo1 = nextPlayController.mediaInfo
        if (mediaInfo1 != null) {
            // The thumbnail is optional. Without one, the image view is left unchanged.
            mediaInfo1.thumbnail?.let { bitmap ->
                imageView.setImageBitmap(bitmap)
            }
        }
    }

    /** The next button plays the next item at once; cancel and close stop the countdown. */
    fun onButtonClick(view: View) {
        if (!::nextPlayController.isInitialized) return
        if (view == nextButton) nextPlayController.playNext() else nextPlayController.cancel()
    }

    override fun releasePlayer() {
        // Skipped until setupPlayer has assigned nextPlayController, because reading an
        // unassigned lateinit property throws.
        if (!::nextPlayController.isInitialized) return
        nextPlayController.getListeners().remove(playerListener)
    }
}
