package app.core;

/**
 * A message authentication code primitive; here it only marks the type.
 */
public interface MacPrimitive {
}
