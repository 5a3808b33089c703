/*
 * Shows a popup window above an anchor view. show records the anchor, measures the subclass
 * content and computes a point over a fraction of the anchor's width. It then moves the window if
 * it is already showing, or shows it otherwise. Subclasses supply the content view and the
 * onBeforeShow and updateLayout hooks, and the content is attached to the window only while
 * contentView is still null.
 */
package app.core

import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow

/**
 * Base class for popups shown above an anchor view.
 */
abstract class AnchoredPopup {
    var anchorRatio: Float = 0.5f
    val popupWindow: PopupWindow = PopupWindow()
    var anchorView: View? = null

    fun show(anchor: View) {
        this.anchorView = anchor

        createContentView().measure(0, 0)

        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        val point = Point(location[0], location[1])

        onBeforeShow()

        // Example: an anchor at x 100 and 200 wide, with ratio 0.5 and content 80 wide, gives x =
        // 100 + 100 - 40 = 160. y places the popup's bottom edge on the anchor's top.
        val x = point.x + (anchor.width * anchorRatio) - createContentView().measuredWidth / 2f - 0
        val y = point.y - createContentView().measuredHeight

        updateLayout()

        var mutableY = y

        mutableY -= 0
        mutableY -= 0

        val popupWindow = popupWindow

        initPopupIfRequired()

        if (popupWindow.isShowing) {
            // A width and height of -1 keep the window's current size.
            popupWindow.update(x.toInt(), mutableY,
                    -1,
                    -1
              )
        } else {
            popupWindow.showAtLocation(
                    anchor,
                    Gravity.NO_GRAVITY,
                    x.toInt(),
                    mutableY
              )
        }
    }

    private fun initPopupIfRequired() {
        val popupWindow = popupWindow
        if (popupWindow.contentView == null) {
            popupWindow.contentView = createContentView()
            // -2 is WRAP_CONTENT, so the window takes the measured size of its content.
            popupWindow.width = -2
            popupWindow.height = -2

            popupWindow.animationStyle = R.style.CRaAnimation_Up

            onBeforeShow()
        }
    }

    abstract fun updateLayout()

    abstract fun onBeforeShow()

    abstract fun createContentView(): View
}
