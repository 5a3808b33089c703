/*
 * Provides one shared Transform instance that adds nothing of its own.
 */
package app.core;

public final class DefaultTransform extends Transform {
    public static final DefaultTransform instance = new DefaultTransform();
}
