package app.core

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.prima.controller.view.PrimaTimeBar

/**
 * The VOD dashboard's seek preview: while the time bar is scrubbed it labels the position (with the day
 * for a time-shifted stream) and shows the provider's thumbnail above the bar.
 */
class DayLabels(context: Context) : SeekPreviewController() {
    override val thumbnailView: ImageView = ImageView(context).apply {
        layoutParams = ViewGroup.LayoutParams(160f.dp, 90f.dp)
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
    override val todayLabel: String = context.getString(R.string.day_labels_today)
    override val yesterdayLabel: String = context.getString(R.string.day_labels_yesterday)
    override val popup: AnchoredPopup = object : AnchoredPopup() {
        override fun updateLayout() {}

        override fun onBeforeShow() {}

        override fun createContentView(): View = thumbnailView
    }

    /** The thumbnail's height in pixels (its width follows the thumbnail's ratio). */
    var configuration: Int = 90f.dp
        set(value) {
            field = value
            setPreviewHeight(value)
        }

    fun setUp(player: OttPlayerFragment, timeBar: PrimaTimeBar, label: TextView?) = attach(player, timeBar, label)

    fun cancel() = detach()

    /** The trailer dashboard's names: bind = [setUp], setSize = [configuration], unbind = [cancel]. */
    fun bind(player: OttPlayerFragment, timeBar: PrimaTimeBar, label: TextView?) = setUp(player, timeBar, label)

    fun setSize(previewHeight: Int) {
        configuration = previewHeight
    }

    fun unbind() = cancel()
}
