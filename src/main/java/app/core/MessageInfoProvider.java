package app.core;

/**
 * Gives the layout of the message classes it supports.
 */
public interface MessageInfoProvider {
    boolean isSupported(Class cls);

    MessageLayoutInfo messageInfoFor(Class cls);
}
