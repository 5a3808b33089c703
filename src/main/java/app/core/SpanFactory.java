package app.core;

/**
 * Builds the span for one markup tag the parser met, e.g. a StyleSpan for an italic tag.
 */
public interface SpanFactory {
    Object createSpan(MarkupParser parser, MarkupTag tag);
}
