package app.core;

/**
 * Type named by its callers only as a supertype; it declares no members of its own.
 */
public interface KeyValueSource<K, V> {
}
