/*
 * A shared action that does nothing when invoked.
 */
package cz.obvano.subscription.ui.upsellFragment

object UpsellNoOpAction : () -> Unit {
	override fun invoke() {}
}
