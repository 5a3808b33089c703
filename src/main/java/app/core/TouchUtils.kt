/*
 * Groups the weak touch listener, which keeps both views only through weak references so that it
 * does not by itself keep them alive.
 */
package app.core

import android.view.MotionEvent
import android.view.View
import com.facebook.appevents.codeless.internal.EventBinding
import java.lang.ref.WeakReference

object TouchUtils {

    /**
     * Reports a touch-up on [child] inside [parent] through [callback], then forwards
     * every event to the touch listener [child] had before.
     */
    class WeakTouchListener constructor(
        val callback: EventBinding,
        parent: View,
        child: View
    ) : View.OnTouchListener {

        /**
         * Once either view has been collected, reporting stops, but events are still passed on to
         * the old listener.
         */
        val viewRef: WeakReference<View> = WeakReference(child)
        val parentRef: WeakReference<View> = WeakReference(parent)
        var attached: Boolean = true
        /**
         * The delegate is resolved once at construction, so a listener set on the child afterwards
         * is not picked up.
         */
        val delegate: View.OnTouchListener? = DelegateResolver.existingTouchListener(child)

        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            val parent = parentRef.get()
            val child = viewRef.get()

            if (parent != null && child != null && motionEvent.action == MotionEvent.ACTION_UP) {
                TouchReporter.report(callback, parent, child)
            }

            // Without a delegate the result is false, which leaves the event unconsumed.
            return delegate?.onTouch(view, motionEvent) == true
        }
    }
}
