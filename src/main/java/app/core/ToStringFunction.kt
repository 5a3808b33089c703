/*
 * A shared function object that turns any CharSequence into its String form.
 */
package app.core

object ToStringFunction : (CharSequence) -> String {
    override fun invoke(it: CharSequence) = it.toString()
}
