/*
 * Detaches a pre-draw listener when invoked, whatever the cause.
 */
package app.core

import android.view.View
import android.view.ViewTreeObserver

class PreDrawListenerRemover(
    private val targetView: ViewHandle<View>,
    private val observer: ViewTreeObserver,
    private val listener: ViewPreDrawListener
) : (Throwable?) -> Unit {
    override operator fun invoke(cause: Throwable?) {
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(listener)
        } else {
            targetView.view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }
}
