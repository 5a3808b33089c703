package app.core;

/** One tag of the markup a span is built for. */
public interface MarkupTag {
}
