package app.core;

/**
 * Base of the adapters; holds no state of its own.
 */
public abstract class AdapterBase {
}
