package app.core

/** Bold text (**…**) in bold. */
class BoldSpanFactory : SpanFactory {
    override fun createSpan(parser: MarkupParser, tag: MarkupTag): Any = android.text.style.StyleSpan(android.graphics.Typeface.BOLD)
}

/** A list item with a bullet in the text colour. */
class ItemFactory : SpanFactory {
    override fun createSpan(parser: MarkupParser, tag: MarkupTag): Any =
        (parser as RenderConfiguration).theme.color?.let { android.text.style.BulletSpan(BULLET_GAP, it) } ?: android.text.style.BulletSpan(BULLET_GAP)

    private companion object {
        const val BULLET_GAP = 24
    }
}
