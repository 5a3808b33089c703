/*
 * Factory function that returns a new EmptyModel on every call.
 */
package app.core

object EmptyModelInitializer : Function0<EmptyModel> {
    override fun invoke() = EmptyModel()
}
