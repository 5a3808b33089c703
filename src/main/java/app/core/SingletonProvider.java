/*
 * The provider itself is a single Holder instance, created when Holder is first used, but get
 * builds a new ServiceImpl on every call.
 */
package app.core;

public final class SingletonProvider implements ObjectSupplier {

    public static final class Holder {
        public static final SingletonProvider INSTANCE = new SingletonProvider();
    }

    @Override // app.core.ObjectSupplier
    public final Object get() {
        return new ServiceImpl();
    }
}
