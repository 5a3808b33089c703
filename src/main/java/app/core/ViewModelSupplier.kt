/*
 * A zero-argument function that returns the same resolver on each call.
 */
package app.core

class ViewModelSupplier(private val provider: ViewModelResolver) : Function0<ViewModelResolver> {
    override fun invoke(): ViewModelResolver = provider
}
