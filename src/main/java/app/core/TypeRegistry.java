/*
 * Lookup contract: supports tells whether a class is handled, and resolve returns its TypeHandler.
 */
package app.core;

public interface TypeRegistry {
    TypeHandler resolve(Class<?> cls);

    boolean supports(Class<?> cls);
}
