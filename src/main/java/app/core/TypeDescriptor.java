package app.core;

/**
 * Type named by its callers only as a parameter or supertype; it declares no members of its own.
 */
public interface TypeDescriptor {
}
