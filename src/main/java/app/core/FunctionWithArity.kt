package app.core

/**
 * Adds the parameter count to Function; the result type stays covariant.
 */
public interface FunctionWithArity<out R> : Function<R> {
    /**
     * Returns the arity of this function.
     */
    public val arity: Int
}
