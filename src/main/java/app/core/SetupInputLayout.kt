package app.core

import com.google.android.material.textfield.TextInputLayout

/** A password field: its end icon shows or hides the typed text. */
fun TextInputLayout.setupInputLayout() {
    endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
}
