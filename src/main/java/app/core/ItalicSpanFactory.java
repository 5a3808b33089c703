/*
 * Span factory that gives each matched tag a new italic StyleSpan, ignoring the parser and the
 * tag.
 */
package app.core;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

public final class ItalicSpanFactory implements SpanFactory {
    @Override
    public final Object createSpan(MarkupParser parser, MarkupTag tag) {
        return new StyleSpan(Typeface.ITALIC);
    }
}
