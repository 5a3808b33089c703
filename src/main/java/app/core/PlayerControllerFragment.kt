/*
 * Base fragment that ties player setup and release to the view lifecycle. setupPlayer runs in
 * onViewCreated and releasePlayer in onDestroyView, but each runs only when both lateinit fields
 * have already been assigned.
 */
package app.core

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.prima.controller.PrimaMediaController

abstract class PlayerControllerFragment: Fragment() {

    lateinit var controller: PrimaMediaController
    lateinit var player: OttPlayerFragment

    abstract val isLandscape: Boolean
    abstract val isControlsVisible: Boolean
    abstract fun isPlayerReady(): Boolean
    abstract fun setupPlayer()
    abstract fun releasePlayer()

    open fun onPlayerReset() {

    }
    /**
     * Release happens before super, while the view still exists, and is skipped when no view was
     * created.
     */
    final override fun onDestroyView() {
        if (::controller.isInitialized && ::player.isInitialized && view != null) {
            releasePlayer()
        }
        super.onDestroyView()
    }

    /**
     * Both fields must be assigned before the view is created, for example in onCreate, or setup
     * is skipped for this view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (::controller.isInitialized && ::player.isInitialized) {
            setupPlayer()
        }
    }

}
