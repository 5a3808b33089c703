package app.core;

/**
 * Base whose type parameter is the subclass itself.
 */
public abstract class SelfTypedBase<T extends SelfTypedBase<T>> {
}
