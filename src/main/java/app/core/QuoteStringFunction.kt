/*
 * Wraps a string in double quotes; inner quotes are not escaped.
 */
package app.core

object QuoteStringFunction : Function1<String, String> {
    override fun invoke(value: String): String {
        // For example, ab becomes "ab".
        return "\"$value\""
    }
}
