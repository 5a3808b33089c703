/*
 * Adapts a DefaultValueProvider to ValueSupplier. Each get call is forwarded to the provider, and
 * nothing is cached.
 */
package app.core;

public final class ProviderWrapper implements ValueSupplier<Object> {
    public final ValueProvider provider;

    public ProviderWrapper(DefaultValueProvider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return this.provider.get();
    }
}
