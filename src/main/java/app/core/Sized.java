/*
 * Contract for objects that report a count of their elements.
 */
package app.core;

public interface Sized {
    int size();
}
