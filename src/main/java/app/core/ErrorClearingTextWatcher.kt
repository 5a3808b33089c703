/*
 * Clears the input layout's error after every text change, so a shown error goes away as soon as
 * the field is edited. The other two callbacks do nothing.
 */
package app.core

import android.text.Editable
import android.text.TextWatcher
import cz.obvano.core.ui.CustomTextInputLayout

class ErrorClearingTextWatcher(private val layout: CustomTextInputLayout) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        layout.error = null
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
    }
}
