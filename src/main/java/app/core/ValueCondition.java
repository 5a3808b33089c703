package app.core;

/**
 * A test on one value.
 */
public interface ValueCondition {
    boolean apply(Object input);
}
