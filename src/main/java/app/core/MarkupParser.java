package app.core;

/** The markup parser a span factory is called from. */
public interface MarkupParser {
}
