package app.core;

/**
 * Makes a new instance of T for a type whose value has to be built before its fields are read.
 */
public interface ObjectConstructor<T> {
    T construct();
}
