package app.core

/**
 * Adds the parameter count to FunctionBase; the result type stays covariant.
 */
public interface FunctionWithArity<out R> : FunctionBase<R> {
    /**
     * Returns the arity of this function.
     */
    public val arity: Int
}
