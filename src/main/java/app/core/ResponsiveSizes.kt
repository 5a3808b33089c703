/*
 * Computes pixel sizes for content strips and cards from the screen width and dimension resources.
 * Tablets, as DeviceProperties reports them and asked anew on each read, get sizes derived from
 * the screen width; phones get the fixed dimens. The companion pads or widens views on tablets
 * only. Every size is a getter, so values follow the current display metrics and are not cached.
 */
package app.core

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.common.util.DeviceProperties
import java.util.ArrayList

class ResponsiveSizes(val context: Context) {

    companion object LayoutUtils {
        fun getScreenWidth(context: Context): Int {
            return context.resources.displayMetrics.widthPixels
        }

        /**
         * On tablets each side gets a quarter of the screen width for ratio 1 and a sixth for
         * ratio 2, so 1200 px gives 300 or 200. Other ratios throw, and phones keep their padding.
         */
        fun applyTabletPadding(container: ViewGroup, ratio: Int = 1) {
            if (DeviceProperties.isTablet(container.context)) {
                val margin = when (ratio) {
                    1 -> getScreenWidth(container.context) / 2.0 / 2f
                    2 -> getScreenWidth(container.context) / 3.0 / 2f
                    else -> throw NoWhenBranchMatchedException()
                }.toInt()

                container.setPadding(margin, container.paddingTop, margin, container.paddingBottom)
            }
        }

        /** The tablet sizing of a single control (a button): its width, as applyTabletWidth sets it. */
        fun setTabletPadding(view: View, ratio: Int) = applyTabletWidth(view, ratio)

        /**
         * On tablets ratio 1 sets half the screen width and ratio 2 two thirds, so 1200 px gives
         * 600 or 800. Other ratios throw, and the params are set back so the view lays out again.
         */
        fun applyTabletWidth(view: View, ratio: Int = 1) {
            if (DeviceProperties.isTablet(view.context)) {
                val params = view.layoutParams as ViewGroup.LayoutParams
                val newWidth = when (ratio) {
                    1 -> view.context.resources.displayMetrics.widthPixels / 2.0
                    2 -> view.context.resources.displayMetrics.widthPixels / 1.5
                    else -> throw NoWhenBranchMatchedException()
                }.toInt()

                params.width = newWidth
                view.layoutParams = params
            }
        }
    }

    /**
     * On tablets the card width is scaled by the strip_small_width to strip_genres_height ratio,
     * keeping the phone aspect: dimens of 120 and 180 with a 200 px width give 300. The result is
     * the same as genreStripHeight.
     */
    val stripHeight: Int
        get() {
            val ratio = context.resources.getDimensionPixelSize(R.dimen.strip_small_width).toFloat() /
                    context.resources.getDimensionPixelSize(R.dimen.strip_genres_height)

            val width = stripSmallWidth.toFloat()

            return if (isTablet) {
                (width / ratio).toInt()
            } else {
                context.resources.getDimensionPixelSize(R.dimen.strip_genres_height)
            }
        }

    /**
     * The same scaling, with strip_small_height as the height dimen.
     */
    val stripSmallHeight: Int
        get() {
            val ratio = context.resources.getDimensionPixelSize(R.dimen.strip_small_width).toFloat() /
                    context.resources.getDimensionPixelSize(R.dimen.strip_small_height)

            val width = stripSmallWidth.toFloat()

            return if (isTablet) {
                (width / ratio).toInt()
            } else {
                context.resources.getDimensionPixelSize(R.dimen.strip_small_height)
            }
        }

    val genreStripHeight: Int
        get() {
            val ratio = context.resources.getDimensionPixelSize(R.dimen.strip_small_width).toFloat() /
                    context.resources.getDimensionPixelSize(R.dimen.strip_genres_height)

            val width = stripSmallWidth.toFloat()

            return if (isTablet) {
                (width / ratio).toInt()
            } else {
                context.resources.getDimensionPixelSize(R.dimen.strip_genres_height)
            }
        }

    /**
     * Tablets get a 16:9 height (1000 px wide gives 562); phones get a square.
     */
    val contentHeight: Int
        get() = if (isTablet) (contentWidth * 0.5625).toInt() else contentWidth

    val contentWidth: Int
        get() = getScreenWidth(context) - dpToPx(40)

    /**
     * On tablets four and a half cards fill the content width, so 900 px gives 200.
     */
    val stripSmallWidth: Int
        get() = if (isTablet) {
            ((getScreenWidth(context) - dpToPx(40)) / 4.5).toInt()
        } else {
            context.resources.getDimensionPixelSize(R.dimen.strip_small_width)
        }

    val episodeImageHeight: Int
        get() = context.resources.getDimensionPixelSize(R.dimen.episode_image_height)

    val episodeImageWidth: Int
        get() = context.resources.getDimensionPixelSize(R.dimen.episode_image_width)

    val episodeThumbHeight: Int
        get() = context.resources.getDimensionPixelSize(R.dimen.episode_image_height)

    val paddedWidth: Int
        get() = getScreenWidth(context) - dpToPx(32)

    /**
     * One new EmptyDisposable per placeholder: eight on tablets, three on phones.
     */
    fun createPlaceholderItems(): ArrayList<EmptyDisposable> {
        val count = if (isTablet) 8 else 3
        val list = arrayListOf<EmptyDisposable>()
        repeat(count) {
            list.add(EmptyDisposable())
        }
        return list
    }

    val isTablet: Boolean
        get() = DeviceProperties.isTablet(context)

    /** The sizes in the call form the strip adapters use. */
    @JvmName("stripSmallHeightOf")
    fun getStripSmallHeight(): Int = stripSmallHeight

    /**
     * The changed JVM names avoid a clash with the getters the properties already compile to.
     * getChannelStripHeight has no such property, so it needs none.
     */
    @JvmName("contentHeightOf")
    fun getContentHeight(): Int = contentHeight

    @JvmName("genreStripHeightOf")
    fun getGenreStripHeight(): Int = genreStripHeight

    /** A channel strip is as tall as its channel cards. */
    fun getChannelStripHeight(): Int = stripHeight

    @JvmName("isTabletNow")
    fun isTablet(): Boolean = isTablet
}
