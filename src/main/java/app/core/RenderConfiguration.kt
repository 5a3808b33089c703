package app.core

import android.view.View

/** Where a tap on a link of rendered markdown goes ([MarkdownConfig]). */
fun interface LinkClickHandler {
    fun onClick(view: View, link: String)
}

/** Rendering settings of a [MarkdownConfig]: the links' click handler and the theme; the span factories get it. */
class RenderConfiguration private constructor(val clickHandler: LinkClickHandler?, val theme: RenderTheme) : MarkupParser {
    class Builder {
        var clickHandler: LinkClickHandler? = null

        fun build(theme: RenderTheme) = RenderConfiguration(clickHandler, theme)
    }
}
