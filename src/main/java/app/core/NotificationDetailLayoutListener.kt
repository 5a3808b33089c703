package app.core

import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import cz.obvano.dashboard.ui.notificationDetail.NotificationDetailFragment

/**
 * Reads the text height once the view has been laid out and hands it to the fragment.
 */
class NotificationDetailLayoutListener(view: TextView, private val observer: ViewTreeObserver, private val fragment: NotificationDetailFragment) : ViewTreeObserver.OnGlobalLayoutListener {

    private val view: View = view

    override fun onGlobalLayout() {
        // Earlier layout passes can report a zero size, so it waits for a non-empty measure and a
        // live observer.
        if (view.measuredWidth > 0 && view.measuredHeight > 0 && observer.isAlive) {
            // Removes itself first so the fragment gets the height only once.
            observer.run { removeOnGlobalLayoutListener(this@NotificationDetailLayoutListener) }
            fragment.textHeight = fragment.requireBinding().detailText.height
            NotificationDetailFragment.onTextMeasured(fragment)
        }
    }
}
