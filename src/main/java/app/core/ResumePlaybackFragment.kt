/*
 * Lets the viewer pick where playback starts: a click passes the stored position, or 0, to the
 * player's view. onViewCreated wires both buttons and reads the position from the arguments, so
 * clicks use the value set there. setupPlayer shows the provider's cover and forces the controls
 * on, while the fragment reports the player as not ready.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evnorix.ottplayer.MediaProvider
import com.evnorix.ottplayer.R

/**
 * This fragment displays a cover image with a resume and a restart button.
 */
class ResumePlaybackFragment : PlayerControllerFragment() {
    /**
     * Looked up on first access, which must come once the view exists.
     */
    private val coverImage by lazyFindView<ImageView>(R.id.resume_playback_cover_image)
    private val resumeButton by lazyFindView<TextView>(R.id.resume_playback_resume)
    private val restartButton by lazyFindView<TextView>(R.id.resume_playback_restart)
    /**
     * Zero until read from the arguments in onViewCreated.
     */
    private var resumePosition: Long = 0

    /** Where the choice goes: the player's view, which starts the held-back media from a position. */
    private val viewModel get() = player.playerView

    private val clickListener = View.OnClickListener {
        // Matched by reference against the two buttons; any other view does nothing.
        when (it) {
            resumeButton -> viewModel.resume(resumePosition)
            restartButton -> viewModel.resume(0)
        }
    }

    override fun isPlayerReady(): Boolean
        = false

    override val isControlsVisible: Boolean
        get() = false

    override val isLandscape: Boolean
        get() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.prima_fragment_resume_playback, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resumeButton.setOnClickListener(clickListener)
        restartButton.setOnClickListener(clickListener)

        // Without arguments the fragment fails here; a missing position key reads as 0.
        val arguments = arguments ?: throw IllegalStateException("Missing arguments")
        resumePosition = arguments.getLong(ARGUMENT_RESUME_POSITION)

        // The resume label shows the position through format().
        resumeButton.text = getString(R.string.prima_resume_playback_resume, resumePosition.format())
        restartButton.text = getString(R.string.prima_resume_playback_restart)
    }

    override fun setupPlayer() {
        val provider: MediaProvider? = player.mediaProvider
        // A null provider or bitmap clears the image.
        coverImage.setImageBitmap(provider?.coverBitmap)
        // force applies the update to show controls even if the controller would otherwise skip
        // it.
        controller.updateState(controlsVisible = true, force = true)
    }

    override fun releasePlayer() {
        // There is nothing to release.
    }

    companion object {
        /**
         * Key under which callers put the resume position as a Long.
         */
        const val ARGUMENT_RESUME_POSITION = "ResumePlaybackFragment:ARGUMENT_RESUME_POSITION"
    }
}
