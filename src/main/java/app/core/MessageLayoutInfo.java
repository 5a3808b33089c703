package app.core;

/**
 * Describes how messages of one class are laid out; callers only pass it on.
 */
public interface MessageLayoutInfo {
}
