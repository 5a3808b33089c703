/*
 * Drives a seek-bar thumbnail popup and a time label for a player. attach stores the player
 * fragment, time bar and label and registers the listeners; detach unregisters them and dismisses
 * the popup. When the player's bitmap cache is ready, scrubbing requests thumbnails and shows the
 * anchored popup; otherwise it writes a formatted time into the label under the position mark.
 * thumbnailListener discards stale bitmaps, and updatePreview then repositions the popup and
 * resizes thumbnailView. Subclasses supply the views, the label formats and the popup.
 */
package app.core

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.prima.controller.view.PrimaTimeBar
import app.core.PlayerChangeListener as PlayerEventListener
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.max

abstract class SeekPreviewController {

    private var playerFragment: OttPlayerFragment? = null
    private var timeBar: TimeBar? = null
    private var timeLabel: TextView? = null
    /**
     * -1 until a thumbnail is requested; after that it holds the index that
     * bitmapCache.getPosition gave for the latest request, so results for older requests can be
     * told apart.
     */
    private var pendingRequestId = -1

    private val playerListener = object : PlayerEventListener {
        override fun onPlayerChanged(player: OttPlayerFragment, fullscreen: Boolean) {
            // NOOP
        }

        override fun onPlayerHidden(player: OttPlayerFragment, fullscreen: Boolean) {
            popup.popupWindow.dismiss()
            popup.anchorView = null
        }
    }

    val positionMarkListener = object : TimeBar.PositionListener {
        override fun onPositionUpdated(position: Long) {
            val provider = getPreviewProvider(this@SeekPreviewController)

            // With a ready thumbnail cache, the popup preview replaces the text label entirely and
            // the method returns early.
            if (provider != null && provider.isReady) {
                updatePreview(this@SeekPreviewController, null)

                // apply returns the cache itself, so loadingId is the cache; the block records the
                // requested index in pendingRequestId before load starts.
                val loadingId = playerFragment?.mediaProvider?.bitmapCache?.apply { pendingRequestId = this.getPosition(position) }
                loadingId?.load(position, thumbnailListener)
                return
            }

            val renderer = playerFragment
            // Wall-clock labels are used only for streams that are time-shifted and not seekable.
            val isTimeShifted = if (renderer != null && renderer.isTimeShifted && !renderer.isSeekable) {
                true
            } else {
                false
            }

            when (val textView = timeLabel) {
                null -> return
                else -> {
                    val timeBar = timeBar ?: return

                    textView.text = if (isTimeShifted) {
                        // Converts the bar position to wall-clock time: with duration 3,600,000
                        // and position 600,000, the result is now minus 3,000,000 ms, fifty
                        // minutes ago.
                        val timeMillis = System.currentTimeMillis() - timeBar.duration + position
                        val todayCal = Calendar.getInstance()
                        // Local day number: UTC millis plus the zone and DST offsets, divided by
                        // the 86,400,000 ms in a day.
                        val todayDayCount = (todayCal.timeInMillis + todayCal.get(Calendar.ZONE_OFFSET) + todayCal.get(Calendar.DST_OFFSET)) / 86_400_000L
                        // apply mutates todayCal, so today's day number has to be taken before
                        // this line.
                        val startCal = todayCal.apply {
                            time = Date(timeMillis)
                        }
                        val startDayCount = (startCal.timeInMillis + startCal.get(Calendar.ZONE_OFFSET) + startCal.get(Calendar.DST_OFFSET)) / 86_400_000L
                        val startTime = DateFormat.getTimeInstance(DateFormat.MEDIUM, Locale.getDefault()).format(timeMillis)
                        // The same local day uses todayLabel and the previous day uses
                        // yesterdayLabel, both as format strings filled with the time; older times
                        // get the weekday name.
                        if (todayDayCount == startDayCount) {
                            todayLabel.format(startTime)
                        } else if (todayDayCount == startDayCount + 1) {
                            yesterdayLabel.format(startTime)
                        } else {
                            SimpleDateFormat("EEEE", Locale.getDefault()).format(
                                    timeMillis) + " " + startTime
                        }
                    } else {
                        formatTime(position)
                    }

                    val params = (textView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // Centers the label on the position mark and clamps it at the left edge: a
                        // mark at 200 with a label width of 80 gives margin 160, and a mark at 20
                        // gives 0.
                        leftMargin = max((timeBar.positionMarkLocation - textView.width / 2f).toInt(), 0)
                    }

                    textView.layoutParams = params
                }
            }
        }

        override fun onScrubStart(pos: Long) {
            val timeBarCache = timeBar ?: return

            val provider = getPreviewProvider(this@SeekPreviewController)

            if (provider != null && provider.isReady) {
                updatePreview(this@SeekPreviewController, null)
                popup.show(timeBarCache)

                val loadingId = playerFragment?.mediaProvider?.bitmapCache?.apply { pendingRequestId = this.getPosition(pos) }
                loadingId?.load(pos, thumbnailListener)
            }
        }

        override fun onScrubStop(pos: Long) {
            val provider = getPreviewProvider(this@SeekPreviewController)

            if (provider != null && provider.isReady) {
                popup.popupWindow.dismiss()
                popup.anchorView = null
            }
        }
    }

    private val thumbnailListener = object : BitmapCache.LoadCallback {
        override fun onBitmapLoaded(time: Long, index: Int, bitmap: Bitmap) {
            // Drops bitmaps for any index other than the latest request, so a slow earlier load
            // cannot overwrite the current preview.
            if (index != pendingRequestId) {
                return
            }

            DelayedExecutor.execute {
                updatePreview(this@SeekPreviewController, bitmap)
            }
        }
    }

    /**
     * The listeners registered here read the stored references; detach removes the listeners and
     * dismisses the popup but leaves these fields set.
     */
    fun attach(playerFragment: OttPlayerFragment, timeBar: PrimaTimeBar, timeLabel: TextView?) {
        this.playerFragment = playerFragment
        this.timeBar = timeBar
        this.timeLabel = timeLabel

        playerFragment.onFullscreenEventListeners.add(playerListener)
        timeBar.onPositionMarkListeners.add(positionMarkListener)
    }

    fun detach() {
        playerFragment?.onFullscreenEventListeners?.removeListener(playerListener)
        timeBar?.onPositionMarkListeners?.removeListener(positionMarkListener)

        popup.popupWindow.dismiss()
        popup.anchorView = null
    }

    abstract val thumbnailView: ImageView?
    abstract val todayLabel: String
    abstract val yesterdayLabel: String
    abstract val popup: AnchoredPopup

    /**
     * Scales the thumbnail to a new height and keeps its aspect ratio: 160x90 with previewHeight
     * 180 becomes 320x180. The current layout height must be non-zero.
     */
    fun setPreviewHeight(previewHeight: Int) {
        thumbnailView?.let {
            val layoutParams = it.layoutParams
            layoutParams.width = (previewHeight.toFloat() * layoutParams.width / layoutParams.height).toInt()
            layoutParams.height = previewHeight
            it.layoutParams = layoutParams
        }
    }

    companion object {
        fun getPreviewProvider(thiz: SeekPreviewController) = thiz.playerFragment?.mediaProvider?.bitmapCache

        fun updatePreview(thiz: SeekPreviewController, currentPreviewBitmap: Bitmap?) {
            val renderer = thiz.playerFragment
            val isTimeShifted = if (renderer != null && renderer.isTimeShifted && !renderer.isSeekable) {
                true
            } else {
                false
            }

            thiz.timeBar?.let { timeBar ->
                if (isTimeShifted) {
                    timeBar.duration
                } else if (isTimeShifted) {
                    timeBar.duration
                }

                thiz.popup.apply {
                    // The anchor ratio follows the mark's position across the bar width, and a
                    // popup that is showing is shown again so it moves.
                    anchorRatio = timeBar.positionMarkLocation / timeBar.width
                    if (popupWindow.isShowing) {
                        anchorView?.let { show(it) }
                    }
                }

                thiz.thumbnailView?.let {
                    currentPreviewBitmap?.let { bitmap ->
                        val layoutParams = it.layoutParams
                        // Width follows the bitmap's aspect ratio at the current height: a height
                        // of 90 with a 320x180 bitmap gives width 160.
                        layoutParams.width = (layoutParams.height.toFloat() * bitmap.width / bitmap.height).toInt()

                        it.layoutParams = layoutParams
                    }

                    // A null bitmap, as passed when scrubbing starts, clears the previous
                    // thumbnail.
                    it.setImageBitmap(currentPreviewBitmap)
                }
            }
        }
    }
}
