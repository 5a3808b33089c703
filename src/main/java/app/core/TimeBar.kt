/*
 * Abstract seekable timeline View that maps positions onto a horizontal bar, optionally showing
 * only a window of windowDuration that starts at windowStart. Each onDraw composes the subclass's
 * bar, buffered, progress and position-mark hooks into a reused offscreen bitmap, with tick marks
 * and caller marks in between. Touches become a scrub position, and PositionListeners hear when a
 * scrub starts and stops. While dragging, a WindowUpdater thread posts steps about every 16 ms
 * that slide the window near its edges and report the new position.
 */
package app.core

import android.annotation.SuppressLint
import app.core.DimensionUtils as DisplayUtils
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil

abstract class TimeBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    val scale: Float

    /**
     * Stored rounded up to a multiple of granularity, e.g. 2500 with granularity 1000 becomes
     * 3000; a later granularity change does not re-round it.
     */
    var duration: Long = 0
        set(value) {
            field = roundToGranularity(value)
        }

    /**
     * When not pressed and a window is set, a position outside the window recentres it, limited
     * above by duration - windowDuration and then below by 0; inside the window but within half a
     * window of the end pins it to the end. Example: duration 600000, window 120000, windowStart
     * 0, value 200000 gives windowStart 140000.
     */
    var position: Long = 0
        set(value) {
            if (field == value) return
            val windowDuration = windowDuration
            if (!isPressed && windowDuration != null) {
                val tolerance = windowDuration / 2
                if (value < windowStart || value > windowStart + windowDuration) {
                    val newStart = value - tolerance
                    val maxStart = duration - windowDuration
                    windowStart = if (newStart > maxStart) maxStart else if (newStart < 0L) 0L else newStart
                } else if (value + tolerance > duration) {
                    windowStart = duration - windowDuration
                }
            }
            field = value
        }

    var windowDuration: Long? = null
        set(value) {
            if (field == value) return
            val rounded = value?.let { roundToGranularity(it) }
            // windowStart is computed from the rounded length before the field is assigned; if the
            // window is cleared or covers the whole duration, windowStart returns to 0.
            if (rounded != null && duration > rounded) {
                // Example: position 300000, rounded 120000, duration 600000 gives windowStart
                // 240000; position 30000 gives 0.
                windowStart = (position - rounded / 2).coerceIn(0L, duration - rounded)
            } else {
                windowStart = 0L
            }
            field = rounded
        }
    var bufferedPosition: Long = 0
    /**
     * Non-null only during a drag, and then the position mark follows it instead of position.
     */
    private var scrubPosition: Long? = null
    /**
     * Set on ACTION_DOWN and by each WindowUpdater step; only ACTION_UP clears it, so after
     * ACTION_CANCEL it keeps its last value.
     */
    var markTouchPosition: Long? = null
        private set
    /**
     * Stays 0 when no window is set, so the bar then spans 0 to duration.
     */
    private var windowStart = 0L
    var granularity = 0L
    private var windowUpdater: WindowUpdater? = null
    /**
     * Window shift per WindowUpdater step with the finger at the bar's end; it scales linearly
     * across the outer quarter.
     */
    var windowMoveSpeed = 120_000L
    /**
     * Ticks added on ACTION_DOWN and removed on ACTION_UP or ACTION_CANCEL; drawn beneath the
     * position mark, while marks go above it.
     */
    private val timeMarks = mutableListOf<Mark>()
    val marks: MutableCollection<Mark> = mutableListOf()

    var positionMarkColor: Int = Color.WHITE
    var progressBarColor: Int = Color.WHITE

    abstract class Mark(val position: Long) {

        abstract fun draw(canvas: Canvas, paint: Paint, x: Float, y: Float, height: Float)
    }

    class TickMark(position: Long) : Mark(position) {
        /**
         * Leaves the shared paint white for whatever draws next with it, and centres the rectangle
         * on x and half of height.
         */
        override fun draw(canvas: Canvas, paint: Paint, x: Float, y: Float, height: Float) {
            paint.color = Color.WHITE
            val markWidth = (markWidth / 2f)
            val markHeight = (markHeight / 2f)
            canvas.drawRect(x - markWidth, (height / 2) - markHeight, x + markWidth,
                (height / 2) + markHeight, paint)
        }

        companion object {

            val markWidth = DisplayUtils.dpToPx(1f)
            val markHeight = DisplayUtils.dpToPx(10f)
        }
    }

    /**
     * Kept between frames and replaced only when the view size changes.
     */
    private var bitmap: Bitmap? = null
    private var bitmapCanvas: Canvas? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CRaTimeBar, 0, 0)
            scale = typedArray.getFloat(R.styleable.CRaTimeBar_timeBar_scale, 1f)
            positionMarkColor = typedArray.getColor(R.styleable.CRaTimeBar_timeBar_positionMarkColor, positionMarkColor)
            progressBarColor = typedArray.getColor(R.styleable.CRaTimeBar_timeBar_progressBarColor, progressBarColor)
            typedArray.recycle()
        } else {
            scale = 1f
        }
        paint.style = Paint.Style.FILL
    }

    abstract fun drawBar(
        canvas: Canvas,
        paint: Paint,
        x: Float,
        y: Float,
        width: Float,
        height: Float
    )

    /**
     * position is the x coordinate of the current position, not a time.
     */
    abstract fun drawProgress(
        canvas: Canvas,
        paint: Paint,
        x: Float,
        y: Float,
        height: Float,
        position: Float
    )

    abstract fun drawBufferedPosition(
        canvas: Canvas,
        paint: Paint,
        position: Float
    )

    abstract fun drawPositionMark(
        x: Float,
        y: Float,
        canvas: Canvas,
        paint: Paint
    )

    /**
     * Nothing is drawn while the view has no size; later layers cover earlier ones in the call
     * order below.
     */
    override fun onDraw(canvas: Canvas) {
        val width = width
        val height = height
        if (width > 0 && height > 0) {
            bitmap?.let {
                if (it.width != width || it.height != height) {
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    bitmapCanvas = Canvas(bitmap!!)
                } else {
                    // DST_OUT with an opaque source clears the reused bitmap to transparent,
                    // removing the previous frame.
                    bitmapCanvas!!.drawColor(Color.WHITE, PorterDuff.Mode.DST_OUT)
                }
            } ?: run {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                bitmapCanvas = Canvas(bitmap!!)
            }
            val barWidth = width - paddingLeft - paddingRight - horizontalOffset * 2

            with(bitmapCanvas!!) {
                val barHeight = height - paddingTop - paddingBottom

                drawBar(
                    this,
                    paint,
                    paddingLeft + horizontalOffset,
                    paddingTop.toFloat(),
                    barWidth,
                    barHeight.toFloat()
                )

                drawBufferedPosition(
                    this,
                    paint,
                    positionToX(bufferedPosition)
                )

                drawProgress(
                    this,
                    paint,
                    paddingLeft + horizontalOffset,
                    paddingTop.toFloat(),
                    barHeight.toFloat(),
                    positionToX(this@TimeBar.position)
                )

                drawMarks(timeMarks, barWidth, barHeight.toFloat())

                drawPositionMark(
                    getPositionMarkLocation(),
                    paddingTop + barHeight / 2f,
                    this,
                    paint
                )

                drawMarks(marks, barWidth, barHeight.toFloat())
            }

            canvas.drawBitmap(bitmap!!, 0f, 0f, null)
        }
    }

    /**
     * Draws only marks whose x falls on the bar. Example: barLeft 20, barWidth 400, windowStart
     * 120000, window 120000, mark 180000 gives 60000 * 400 / 120000 + 20 = 220. With no window and
     * zero duration the division gives infinity or NaN, which fails the range check.
     */
    private fun drawMarks(
        marks: Collection<Mark>,
        barWidth: Float,
        height: Float
    ) {
        val barLeft = paddingLeft + horizontalOffset
        val barRight = barLeft + barWidth
        val windowLength = (windowDuration ?: duration).toFloat()
        val centerY = height / 2f + paddingTop
        marks.forEach {
            val posX = (it.position - windowStart) * barWidth / windowLength + barLeft
            if (posX in barLeft..barRight) {
                it.draw(bitmapCanvas!!, paint, posX, centerY, height)
            }
        }
    }

    abstract val horizontalOffset: Float

    /**
     * Unlike drawMarks, nothing is clamped, so positions outside the window map beyond the bar
     * ends.
     */
    private fun positionToX(position: Long): Float {
        return paddingLeft + horizontalOffset +
            (position.toFloat() - windowStart) * (width - paddingLeft - paddingRight - horizontalOffset * 2) /
            (windowDuration ?: duration)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val positionX = event.x
        val fraction = (positionX - paddingLeft - horizontalOffset) /
            (width - paddingLeft - paddingRight - horizontalOffset * 2)
        val position = (fraction * (windowDuration ?: duration)).toLong()
        val windowDuration = windowDuration ?: duration
        val position2 = roundToGranularity(
            if (position > windowDuration) windowDuration else if (position < 0L) 0L else position
        )
        scrubPosition = windowStart + position2
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // super is called because this class's setPressed ignores calls; pressed stops the
                // position setter from moving the window mid-drag.
                super.setPressed(true)
                parent.requestDisallowInterceptTouchEvent(true)

                val currentWindowDuration = this.windowDuration
                // Ticks only when a window shorter than the duration is set. Example: duration
                // 600000, window 120000, windowStart 240000 gives increment 40000 and 15 ticks
                // from 0 to 560000.
                if (currentWindowDuration != null && duration > currentWindowDuration) {
                    val increment = currentWindowDuration / 3f // Interval between ticks
                    val tickCount = ceil(duration / increment).toInt() // Total number of ticks
                    val startPos = windowStart % currentWindowDuration // Position of the first tick
                    repeat(tickCount) { time ->
                        this.timeMarks += TickMark((time * increment + startPos).toLong())
                    }
                }
                markTouchPosition = windowStart + position2
                onPositionMarkListeners.forEach { it.onScrubStart(markTouchPosition!!) }
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                super.setPressed(false)
                parent.requestDisallowInterceptTouchEvent(false)
                val newPosition = position2 + windowStart
                // Taken under the same monitor the updater's steps hold while reporting, so no
                // step reports after this.
                windowUpdater?.let { synchronized(it) { it.stopped = true } }
                windowUpdater = null
                scrubPosition = null
                timeMarks.removeAll { it::class == TickMark::class }
                // Only ACTION_UP commits and calls onScrubStop; position is assigned after pressed
                // is cleared, so the window may recentre.
                if (event.action == MotionEvent.ACTION_UP) {
                    markTouchPosition = null
                    onPositionMarkListeners.forEach { it.onScrubStop(newPosition) }
                    this.position = newPosition
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // Listeners hear about moves only through the updater's next step.
                windowUpdater?.apply {
                    this.fraction = fraction
                    this.windowOffset = position2
                } ?: run {
                    windowUpdater = WindowUpdater(fraction, position2)
                }
            }
        }
        invalidate()
        return true
    }

    /**
     * Only onTouchEvent changes pressed, through super.setPressed.
     */
    override fun setPressed(pressed: Boolean) {
        // Do nothing
    }

    // Shifts the visible window while dragging near its edges and reports the dragged position.
    private inner class WindowUpdater(
        var fraction: Float,
        var windowOffset: Long
    ) : Thread("CRaTimeBarWindowUpdater") {

        var stopped = false
        /**
         * Starts at Long.MIN_VALUE so the first step always reports.
         */
        private var lastPosition = Long.MIN_VALUE

        init {
            start()
        }

        /**
         * A step is posted each loop whether or not the previous one has run; interrupted sleeps
         * are ignored.
         */
        override fun run() {
            while (true) {
                if (stopped) return
                DelayedExecutor.post {
                    if (stopped) return@post
                    // In the outer quarter the window slides toward that edge in proportion to
                    // depth: fraction 0.1 shifts by -0.6 * 120000 = -72000, fraction 0.9 by
                    // +72000. A finger past the bar end gives larger shifts, e.g. fraction -0.5
                    // gives -360000 before clamping.
                    windowDuration?.let { windowDuration ->
                        if (fraction < .25f && windowStart > 0) {
                            windowStart += ((fraction - .25f) / .25f * windowMoveSpeed).toLong()
                        } else if (1 - fraction < .25f && windowStart + windowDuration < duration) {
                            windowStart += ((1 - ((1 - fraction) / .25f)) * windowMoveSpeed).toLong()
                                .coerceAtMost(duration - windowDuration)
                        }
                        val currentStart = windowStart
                        val maxStart = duration - windowDuration
                        windowStart = roundToGranularity(
                            if (currentStart > maxStart) maxStart else if (currentStart >= 0L) currentStart else 0L
                        )
                    }
                    // The finger's offset in the window is kept, so sliding the window moves the
                    // scrub position with it.
                    val position = windowStart + windowOffset
                    synchronized(this@WindowUpdater) {
                        if (position == lastPosition || stopped) return@post
                        scrubPosition = position
                        lastPosition = position
                        invalidate()
                        markTouchPosition = position
                        onPositionMarkListeners.forEach { it.onPositionUpdated(position) }
                    }
                }
                try {
                    sleep(16L)
                } catch (e: InterruptedException) {
                }
            }
        }
    }

    /**
     * The fraction is clamped to 0..1 so the mark stays on the bar. Example: padding 0, width 440,
     * horizontalOffset 20, windowStart 240000, window 120000, position 270000 gives 120.
     */
    fun getPositionMarkLocation(): Float {
        val position = scrubPosition ?: position
        val windowDuration = windowDuration ?: duration
        val width = width - paddingLeft - paddingRight

        return paddingLeft + horizontalOffset +
            (width - horizontalOffset * 2) *
            ((position - windowStart).toFloat() / windowDuration).coerceIn(0f, 1f)
    }

    private fun roundToGranularity(windowDuration: Long): Long =
        if (granularity == 0L || windowDuration % granularity == 0L) {
            windowDuration
        } else {
            windowDuration + granularity - windowDuration % granularity
        }

    val onPositionMarkListeners: MutableCollection<PositionListener> =
        PlaybackListenerSet<PositionListener>(HashSet())

    /**
     * onScrubStop is not called on ACTION_CANCEL; onPositionUpdated defaults to onScrubMove, which
     * does nothing.
     */
    interface PositionListener {
        fun onScrubStart(position: Long)

        fun onPositionUpdated(position: Long) = onScrubMove(position)

        /** The dashboards' name for a scrub step ([onPositionUpdated]). */
        fun onScrubMove(position: Long) {}

        fun onScrubStop(position: Long)
    }
}
