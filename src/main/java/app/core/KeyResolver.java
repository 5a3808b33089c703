/*
 * Single-method interface that looks up an object for a string key.
 */
package app.core;

public interface KeyResolver
{
    Object resolve(String key);
}
