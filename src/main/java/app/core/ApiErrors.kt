package app.core

/**
 * Errors a repository reports when the remote gave no error of its own.
 */
object ApiErrors {
    /** The call failed without saying why. */
    object Default : ErrorInfo(-1, null, null, null)

    /** No product could be offered for payment. */
    class ProductsUnavailable : ErrorInfo(-1, "No products available", null, null)
}
