/*
 * Keeps the controller's overlay fragment in step with its container's height. On a layout pass
 * where the attached container's height has changed, a fresh fragment of the same class, with the
 * same arguments, is handed to showOverlay.
 */
package app.core

import com.evnorix.ottplayer.prima.controller.PrimaMediaController
import app.core.PlayerControllerFragment as ControllerFragment
import android.view.ViewTreeObserver

class ControllerLayoutListener(private val controller: PrimaMediaController) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val view = controller.overlay ?: return

        if (controller.isAttachedToContainer) {
            val containerHeight = controller.container.height

            // Storing the new height first makes later passes at that height do nothing. The
            // isAdded check guards parentFragmentManager, which needs the fragment to be attached
            // to a manager.
            if (containerHeight != controller.containerHeight && view.isAdded) {
                controller.containerHeight = containerHeight

                val fragmentManager = view.parentFragmentManager
                val newFragment = fragmentManager.fragmentFactory.instantiate(
                    view.javaClass.classLoader!!,
                    view.javaClass.name
                ) as ControllerFragment

                newFragment.arguments = view.arguments
                controller.showOverlay(newFragment)
            }
        }
    }
}
