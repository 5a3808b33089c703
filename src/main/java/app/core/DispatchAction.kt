package app.core

/** Passes [action] with its [actionTypeInfo] to the container held by [component]. */
class DispatchAction(private val component: ActionComponent,
                     private val actionTypeInfo: ActionTypeInfo,
                     private val action: PackageDescriptor) : () -> Any? {
	override fun invoke(): Any? {
		// Only the erased ActionContainer type is checked. The type arguments are not verified.
		@Suppress("UNCHECKED_CAST")
		val container = component.host.container as ActionContainer<Any, Any>
		container.dispatcher.dispatch(actionTypeInfo, action)
		// Always null, so the caller never gets a result from dispatch.
		return null
	}
}
