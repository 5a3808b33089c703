/*
 * Each call fetches the registry's provider anew and dispatches a fresh DispatchAction built from
 * owner, handler and listener, then returns the dispatch result.
 */
package app.core

class OnCollectInvoker(
    private val owner: ComponentHolder,
    private val handler: TypeInfo,
    private val listener: PackageDescriptor,
) : () -> Any {
    override fun invoke(): Any =
        owner.registry.provide().dispatch(DispatchAction(owner, handler, listener))
}
