/*
 * Extends the material text input layout so its edit text switches between a normal and an error
 * background drawable, both read from custom attributes. `setError` turns error mode on or off and
 * swaps the background. `setErrorStroke` swaps only the background.
 */
package cz.obvano.core.ui

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import app.core.MaterialStyleables
import app.core.Styleables
import com.google.android.material.textfield.TextInputLayout

@Keep
class CustomTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    TextInputLayout(context, attrs, defStyleAttr) {
    private val normalDrawable: Int?
    private val errorDrawable: Int?
    private var helperText: String?

    init {
        val layoutAttrs = context.theme.obtainStyledAttributes(
            attrs,
            Styleables.TextInputLayout,
            0, 0
        )
        // Resource ids read from the layout attributes; `getResourceId` yields 0 when the
        // attribute is absent.
        normalDrawable =
            layoutAttrs.getResourceId(Styleables.TextInputLayout_textInputLayoutNormalSelectorDrawable, 0)
        errorDrawable =
            layoutAttrs.getResourceId(Styleables.TextInputLayout_textInputLayoutErrorDrawable, 0)
        helperText = layoutAttrs.getString(MaterialStyleables.TextInputLayout_helperText)
        layoutAttrs.recycle()
        helperText?.let {
            setHelperText(it)
        }
    }

    /**
     * Any non-null text, even empty, enables error mode; only null clears it and restores the
     * normal background.
     */
    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
        if (errorText != null) {
            setErrorEnabled(true)
            editText?.setBackgroundResource(errorDrawable ?: android.R.color.transparent)
        } else {
            setErrorEnabled(false)
            editText?.setBackgroundResource(normalDrawable ?: android.R.color.transparent)
        }
    }

    /**
     * Leaves the error text and error-enabled state untouched, so the outline can be shown without
     * a message.
     */
    fun setErrorStroke(isError: Boolean) {
        if (isError) {
            editText?.setBackgroundResource(errorDrawable ?: android.R.color.transparent)
        } else {
            editText?.setBackgroundResource(normalDrawable ?: android.R.color.transparent)
        }
    }
}
