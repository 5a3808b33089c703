package app.core;

/**
 * The adapter a TypeAdapterFactory creates for one type.
 */
public interface RealTypeAdapter<T, Y> {
}
