/*
 * A button view that inflates its own layout, styles the inner text view from XML attributes, and
 * forwards clicks to one stored callback. Construction runs setupUI first, so the binding exists
 * before init reads the label, enabled flag, style type and font weight. The style type chooses
 * background and text colours, and setEnabled reapplies them for each style whenever the enabled
 * state changes. The label is also kept in buttonText, so onSaveInstanceState and
 * onRestoreInstanceState carry it through SavedState.
 */
package cz.obvano.core.ui

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.core.Colors
import app.core.DebugLog
import app.core.Drawables
import app.core.Fonts
import app.core.Layouts
import app.core.LoadingButtonBinding
import app.core.Styleables
import app.core.FontLoader as TypefaceLoader
import app.core.ViewIds
import app.core.ViewLookup
import app.core.getLayoutInflater

@Keep
class LoadingButton
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        ConstraintLayout(context, attrs, defStyle), View.OnClickListener {

    // The type numbers are compared with the integer read from the LoadingButtonType attribute, so
    // XML selects a style as 0, 1 or 2.
    enum class ButtonStyle constructor(val type: Int) {
        PRIMARY(0),
        SECONDARY(1),
        ACCENT(2)
    }

    // Assigned in setupUI, so every other member can use it only after the constructor has called
    // setupUI.
    private lateinit var binding: LoadingButtonBinding
    private var callback: (() -> Unit)? = null

    // Read from the inner text view rather than from buttonText, so it shows whatever the view
    // currently displays.
    val text: CharSequence
        get() = this.binding.text.text

    private var enabled = true
    private var buttonText = ""
    // Holds a raw type number rather than a ButtonStyle, because init and setEnabled compare it
    // with the type values.
    private var buttonStyle = ButtonStyle.PRIMARY.type

    init {
        setupUI()
        setOnClickListener(this)

        // Styled attributes must be recycled when reading ends; the recycle call comes after the
        // font is read.
        val arr = context.theme.obtainStyledAttributes(attrs, Styleables.LoadingButton, 0, 0)

        // A missing or empty label stops construction with an exception before anything else is
        // styled.
        if (arr.getString(Styleables.LoadingButton_LoadingButtonText).isNullOrEmpty()) {
            throw IllegalArgumentException("Animated button text cannot be empty, please add app:buttonText to the xml file.")
        }
        binding.text.text = arr.getString(Styleables.LoadingButton_LoadingButtonText)
        buttonText = arr.getString(Styleables.LoadingButton_LoadingButtonText) ?: ""
        enabled = arr.getBoolean(Styleables.LoadingButton_LoadingButtonEnabled, true)
        buttonStyle = arr.getInt(Styleables.LoadingButton_LoadingButtonType, 0)

        if (buttonStyle == ButtonStyle.PRIMARY.type) {
            this.binding.text.setBackgroundResource(Drawables.transition_loading_button_primary)
            this.binding.text.setTextColor(ContextCompat.getColor(context, Colors.primary_btn_text))

            if (!enabled) {
                this.binding.text.setTextColor(ContextCompat.getColor(context, Colors.primary_btn_text_disabled))
            }

        } else if (buttonStyle == ButtonStyle.SECONDARY.type) {

            this.binding.text.setBackgroundResource(Drawables.transition_loading_button_secondary)
            this.binding.text.setTextColor(ContextCompat.getColor(context, Colors.text_primary))

            if (!enabled) {
                this.binding.text.setTextColor(ContextCompat.getColor(context, Colors.secondary_btn_text_disabled))
            }
        } else if (buttonStyle == ButtonStyle.ACCENT.type) {
            this.binding.text.setBackgroundResource(Drawables.transition_loading_button_secondary)
            this.binding.text.setTextColor(ContextCompat.getColor(context, Colors.text_primary))
        }

        // Any value other than 0, 1 or 2 matches no branch below and leaves the typeface from the
        // layout.
        val fontType = arr.getInt(Styleables.LoadingButton_LoadingButtonFont, Fonts.hurme_700)

        // 0, 1 and 2 select the 400, 600 and 700 weights of the font
        when (fontType) {
            0 -> this.binding.text.typeface = TypefaceLoader.load(Fonts.hurme_400, context)
            1 -> this.binding.text.typeface = TypefaceLoader.load(Fonts.hurme_600, context)
            2 -> this.binding.text.typeface = TypefaceLoader.load(Fonts.hurme_700, context)
        }

        arr.recycle()

        if (!enabled) {
            this.binding.text.setBackgroundResource(Drawables.loading_button_primary_disabled)
            // This goes through the overridden setEnabled, which reapplies the disabled look for
            // the style. For SECONDARY and ACCENT, that replaces the background set on the line
            // before.
            isEnabled = false
        }
    }

    private fun setupUI() {
        isSaveEnabled = true
        // Inflated without attaching and then added, so the inflated root becomes the single child
        // of this layout.
        val view = getLayoutInflater().inflate(Layouts.widget_loading_button, this, false)
        addView(view)

        val rootView = view as ConstraintLayout
        var id = ViewIds.imageView
        // The image child must exist even though only the text child is bound. If either is
        // absent, a NullPointerException names the missing resource ID.
        if (ViewLookup.findChild<ImageView>(id, view) != null) {
            id = ViewIds.text
            val textView = ViewLookup.findChild<TextView>(id, view)
            if (textView != null) {
                binding = LoadingButtonBinding(rootView, textView)
            } else {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
        } else {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }

    // Only one callback is kept; a later call replaces the earlier one.
    fun addOnClickListener(callback: () -> Unit) {
        // Registers the button's own click handling (it read callOnClick, which clicked the button
        // and ran the callback being replaced).
        setOnClickListener(this)
        this.callback = callback
    }

    override fun onClick(v: View?) {
        callback?.invoke()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The cast requires the state produced by onSaveInstanceState; any other Parcelable throws
        // ClassCastException.
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        binding.text.text = savedState.text
        buttonText = savedState.text
    }

    override fun onSaveInstanceState(): Parcelable {
        val savedState = SavedState(super.onSaveInstanceState())
        savedState.text = buttonText
        return savedState
    }

    fun setAllCaps(allCaps: Boolean) {
        binding.text.isAllCaps = allCaps
    }

    override fun setBackgroundColor(color: Int) {
        // Tints the inner text view, which carries the drawable, instead of colouring this
        // container.
        binding.text.backgroundTintList = ColorStateList.valueOf(color)
    }

    // Logs each call, then sets colours from buttonStyle before passing the flag to the
    // superclass. The private enabled field is not updated here.
    override fun setEnabled(enabled: Boolean) {
        DebugLog.instance.log("setEnabled, enabled: $enabled")
        when (buttonStyle) {
            ButtonStyle.PRIMARY.type -> if (!enabled) {

                with(binding) {
                    text.setBackgroundResource(Drawables.loading_button_primary_disabled)
                    text.setTextColor(ContextCompat.getColor(context, Colors.primary_btn_text_disabled))
                }

            } else {
                with(binding) {
                    text.setBackgroundResource(Drawables.transition_loading_button_primary)
                    text.setTextColor(ContextCompat.getColor(context, Colors.primary_btn_text))
                }
            }

            ButtonStyle.SECONDARY.type -> if (!enabled) {
                with(binding) {
                    text.setBackgroundResource(Drawables.loading_button_secondary_disabled)
                    text.setTextColor(ContextCompat.getColor(context, Colors.secondary_btn_text_disabled))
                }

            } else {
                with(binding) {
                    text.setBackgroundResource(Drawables.transition_loading_button_secondary)
                    text.setTextColor(ContextCompat.getColor(context, Colors.text_primary))
                }
            }

            ButtonStyle.ACCENT.type -> {
                with(binding) {
                    text.setBackgroundResource(Drawables.transition_loading_button_secondary)
                    text.setTextColor(ContextCompat.getColor(context, Colors.text_primary))
                }
            }
        }

        super.setEnabled(enabled)
    }

    fun setText(textRes: Int) {
        binding.text.setText(textRes)
        // Resolves the resource to a string so buttonText matches the displayed label for saving.
        buttonText = context.getString(textRes)
    }

    fun setTextColor(colorResId: Int) {
        binding.text.setTextColor(colorResId)
    }

    fun setText(text: String) {
        binding.text.text = text
        buttonText = text
    }

    // Carries the label alongside the superclass state across recreation.
    class SavedState : BaseSavedState {
        var text: String = ""

        constructor(parcelable: Parcelable?) : super(parcelable)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // Written after the superclass data; the Parcel constructor reads in the same order,
            // so both must change together.
            out.writeString(text)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {

                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<LoadingButton.SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }

        constructor(parcel: Parcel) : super(parcel) {
            text = parcel.readString() ?: ""
        }
    }
}
