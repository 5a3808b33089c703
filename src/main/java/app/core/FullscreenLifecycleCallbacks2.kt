/*
 * One-shot fragment callback. Once an OttPlayerFragment's view is created, it moves the player
 * from the handler's fullscreen activity into that fragment; views of other fragments are ignored.
 */
package app.core

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.OttPlayerFullscreenActivity

class FullscreenLifecycleCallbacks2(
    val handler: FullscreenHandler,
    val activity: FragmentActivity
) :
    FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentViewCreated(fragmentManager: FragmentManager, fragment: Fragment, view: View, bundle: Bundle?) {
        if (fragment !is OttPlayerFragment) {
            return
        }

        LogCollector.logInfo("FullscreenHandler", "onFragmentViewCreated()")

        // Throws IllegalStateException before any move when the handler has no fullscreen
        // activity.
        val fullscreenActivity: OttPlayerFullscreenActivity = this.handler.fullscreenActivity
            ?: throw IllegalStateException("Unknown OttPlayerFullscreenActivity")

        val player = fullscreenActivity.player
        FullscreenHandler.movePlayerView2(this.handler, player, fragment, false)

        // isFullscreenChanging is cleared on a later pass of the view's message queue, after the
        // move, not at once.
        view.post { fragment.isFullscreenChanging = false }

        // It unregisters itself after the first player fragment, so later ones are not handled.
        // The removal only works if it was registered on this activity's supportFragmentManager.
        this.activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
    }

}
