/*
 * Builds a horizontal settings row whose icon and title come from XML attributes and whose note
 * text and colour are set from code. `setupUI` has to run before the attributes are read, because
 * it is what assigns the binding those reads use. The row registers itself as its own click
 * listener.
 */
package cz.obvano.core.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import cz.obvano.core.R
import app.core.Dimen
import app.core.ProfileSettingItemBinding
import app.core.layoutInflater

@Keep
class ProfileSettingItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Assigned in `setupUI`; reading it earlier throws.
     */
    private lateinit var binding: ProfileSettingItemBinding

    init {
        setupUI()
        context.theme.obtainStyledAttributes(attrs, R.styleable.ProfileSettingItem, 0, 0).apply {
            binding.title.text = getString(R.styleable.ProfileSettingItem_ProfileSettingItemText)
            // This drawable is used when the icon attribute is missing.
            binding.icon.setImageResource(
                getResourceId(
                    R.styleable.ProfileSettingItem_ProfileSettingItemIcon,
                    R.drawable.admob_close_button_white_circle_black_cross
                )
            )
        }
    }

    private fun setupUI() {
        // Inflating with `this` as root attaches the children and returns the row itself, so the
        // settings below apply to this item.
        layoutInflater.inflate(R.layout.item_profile_setting, this).apply {
            binding = ProfileSettingItemBinding.bind(this)
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            val sideMargin = Dimen.itemPadding
            setPadding(sideMargin, sideMargin, sideMargin, sideMargin)
            // Registering a listener also makes the row clickable, though `onClick` does nothing.
            setOnClickListener(this@ProfileSettingItem)
        }
    }

    override fun onClick(v: View?) = Unit

    /**
     * Takes a colour resource id, resolved through `ContextCompat`, not a raw colour value.
     */
    fun setColor(color: Int) {
        binding.note.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setValue(value: String) {
        binding.note.text = value
    }
}
