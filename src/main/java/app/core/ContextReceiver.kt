/*
 * Represents a context receiver that is tied to a declaration descriptor and exposes the dispatch
 * receiver parameter it was given.
 */
package app.core

class ContextReceiver(
    val declarationDescriptor: DeclarationDescriptor,
    receiverType: AbstractTypeBase,
    dispatchReceiverParameter: ItemTitle?,
    origin: AdTypeSwitchMap?
) : Node2(receiverType, origin), ReceiverValue {

    val dispatchReceiverType = dispatchReceiverParameter

    override fun toString(): String =
        "Cxt { $declarationDescriptor }"

    /**
     * Returns the parameter stored at construction, which may be null.
     */
    override val dispatchReceiver: ItemTitle?
        get() = dispatchReceiverType
}
