/*
 * Builds a centered, padded row view whose click runs a replaceable callback and whose title
 * TextView is also reachable as a nullable textView property.
 */
package app.core

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

class ChannelItemView(context: Context) : LinearLayout(context, null, 0) {

    var onClick: () -> Unit = {}
    lateinit var container: FrameLayout
    lateinit var titleView: TextView

    /** The title as the rating form sets it. */
    var textView: TextView?
        get() = if (::titleView.isInitialized) titleView else null
        set(value) { if (value != null) titleView = value }

    init {
        setPadding(dpToPx(6), dpToPx(8), dpToPx(6), dpToPx(8))
        gravity = Gravity.CENTER
        // The listener reads onClick at click time, so assigning a new lambda later still takes
        // effect.
        setOnClickListener { onClick.invoke() }
    }
}
