/*
 * Shows a static screen with fade transitions, where the back press finishes the host activity
 * while the screen is resumed.
 */
package cz.obvano.app.ui.sorryScreenFragment

import android.os.Bundle
import app.core.BaseProfileFragment
import androidx.activity.OnBackPressedCallback
import app.core.setEnterAndReturnFade
import cz.obvano.app.R

class SorryScreenFragment : BaseProfileFragment(R.layout.fragment_sorry_screen) {

    // Back press on this screen closes the whole activity.
    inner class BackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            requireActivity().finish()
        }
    }

    override fun onSetupViews() {}

    override fun onTearDownViews() {}

    /**
     * One instance is kept so that onStop removes the same callback that onResume added.
     */
    val backPressedCallback = BackPressedCallback()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEnterAndReturnFade()
    }

    override fun onResume() {
        super.onResume()
        val host = requireActivity()
        // The dispatcher tries the most recently added enabled callback first, so this one wins
        // over earlier handlers.
        host.onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    override fun onStop() {
        // Removing it hands back handling to the callbacks that were added earlier.
        backPressedCallback.remove()
        super.onStop()
    }
}
