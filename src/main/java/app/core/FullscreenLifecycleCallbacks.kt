/*
 * Moves the player view from the handler's origin fragment into the first player fragment whose
 * view is created, then stops listening.
 */
package app.core

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evnorix.ottplayer.OttPlayerFragment

class FullscreenLifecycleCallbacks(
    private val fullscreenHandler: FullscreenHandler,
    private val fragmentManager: FragmentManager
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentViewCreated(
        fm: FragmentManager,
        f: Fragment,
        v: View,
        savedInstanceState: Bundle?
    ) {
        // Other fragments return before the unregister below, so the callback keeps waiting for a
        // player fragment.
        if (f !is OttPlayerFragment) return

        LogCollector.logInfo("FullscreenHandler", "onFragmentViewCreated()")
        with(fullscreenHandler) {
            movePlayerView(originFragment, f, true)
        }
        // Unregistering here makes the move happen at most once per registration.
        fragmentManager.unregisterFragmentLifecycleCallbacks(this)
    }
}
