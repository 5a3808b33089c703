/*
 * A singleton () -> Unit whose invocation has no effect.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
