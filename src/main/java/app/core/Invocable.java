package app.core;

/**
 * A prepared call that runs when invoked.
 */
public abstract class Invocable {
    public abstract Object invoke();
}
