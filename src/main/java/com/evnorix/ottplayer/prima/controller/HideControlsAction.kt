/*
 * Hides the controls with a fade, but only while the controller is attached and any overlay
 * reports its player ready.
 */
package com.evnorix.ottplayer.prima.controller

class HideControlsAction(private val controller: PrimaMediaController) : () -> Unit {
    override fun invoke() {
        if (controller.isAttachedToContainer &&
            ((controller.overlay == null) || controller.overlay!!.isPlayerReady())
        ) {
            controller.setContentVisible(false, true)
        }
    }
}
