package app.core;

/**
 * Reports every class as unsupported, so getUnsupported should never be reached and throws
 * IllegalStateException if it is.
 */
public final class UnsupportedFactory implements SchemaInfoFactory {
    @Override // app.core.SchemaInfoFactory
    public final SchemaInfo getUnsupported(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override // app.core.SchemaInfoFactory
    public final boolean isSupported(Class cls) {
        return false;
    }
}
