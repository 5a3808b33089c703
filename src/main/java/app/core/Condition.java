package app.core;

/**
 * A test on one value.
 */
public interface Condition {
    boolean apply(Object input);
}
