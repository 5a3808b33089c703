/*
 * A clickable bell icon with a small counter badge, sized to the theme's action bar height. Init
 * inflates the layout and binds the icon and number children, then hides the badge until setNumber
 * shows a positive count.
 */
package cz.obvano.core.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import app.core.Drawables
import app.core.Layouts
import app.core.NotificationBellBinding
import app.core.ViewIds
import app.core.ViewLookup
import app.core.getLayoutInflater

@Keep
class NotificationBell
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private companion object {
        private const val NINE_PLUS = "9+"
    }

    private lateinit var binding: NotificationBellBinding

    init {
        setupUI()

        with(binding) {
            number.visibility = View.GONE
        }
        // Clickable and focusable so the ripple background reacts to touches.
        isClickable = true
        isFocusable = true
        setBackgroundResource(Drawables.ripple_mask_background_500)

        val typedValue = TypedValue()
        // When the theme defines no actionBarSize, no resize is done and the layout's own size
        // stays.
        if (context.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            // Converts the dimension to pixels for the current density, for example 56dp at
            // density 2 becomes 112 px.
            val actionBarSize = TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
            // Make the bell a square as tall as the action bar
            post {
                val params = layoutParams as LinearLayout.LayoutParams
                params.width = actionBarSize
                params.height = actionBarSize
                layoutParams = params
            }
        }
    }

    private fun setupUI() {
        getLayoutInflater().inflate(Layouts.notification_bell, this)

        val iconView = ViewLookup.findChild<FrameLayout>(ViewIds.icon, this)
        if (iconView != null) {
            val root = this@NotificationBell
            // Both children are required; a NullPointerException names whichever ID is missing.
            val numberView = ViewLookup.findChild<TextView>(ViewIds.number, this)
            if (numberView != null) {
                binding = NotificationBellBinding(root, iconView, numberView)
            } else {
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(ViewIds.number))
            }
        } else {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(ViewIds.icon))
        }
    }

    // Zero or negative hides the badge. For example, 5 shows "5", while 12 shows "9+" to keep the
    // badge to two characters.
    fun setNumber(number: Int) {
        binding.number.visibility = if (number > 0) View.VISIBLE else View.GONE

        binding.number.text = if (number > 9) {
            NINE_PLUS
        } else {
            number.toString()
        }
    }
}
