/*
 * Wraps a string in double quotes for use as a function value.
 */
package app.core

object QuoteStringLambda : (String) -> String {
    override fun invoke(it: String): String = "\"${it}\""
}
