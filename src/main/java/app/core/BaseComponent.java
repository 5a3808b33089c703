package app.core;

/**
 * Base of the legacy components; holds no state of its own.
 */
public abstract class BaseComponent {
}
