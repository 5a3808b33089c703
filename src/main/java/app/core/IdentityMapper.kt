/*
 * A String-to-String function object that returns its argument unchanged.
 */
package app.core

object IdentityMapper : ((String) -> String) {

    override fun invoke(it: String) = it
}
