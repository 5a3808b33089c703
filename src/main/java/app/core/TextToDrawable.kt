/*
 * Pairs a drawable resource with text. The public constructor fixes the text to one template
 * token.
 */
package app.core

import androidx.annotation.DrawableRes

data class TextToDrawable private constructor(
    val text: String,
    @DrawableRes val drawable: Int
) {
    constructor(@DrawableRes drawable: Int) : this("{{logoOnboarding}}", drawable)
}
