package app.core

import androidx.annotation.ColorInt

/** The look of rendered markdown ([MarkdownConfig]): the text colour, none for the view's own. */
class RenderTheme private constructor(@ColorInt val color: Int?) {
    class Builder {
        @ColorInt
        var color: Int? = null

        fun build() = RenderTheme(color)
    }
}
