/*
 * A provider that supports no class: isSupported always returns false, and messageInfoFor throws
 * IllegalStateException if it is called anyway.
 */
package app.core;

public final class EmptyMessageInfoFactory implements MessageInfoProvider {
    @Override
    public final MessageLayoutInfo messageInfoFor(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean isSupported(Class cls) {
        return false;
    }
}
