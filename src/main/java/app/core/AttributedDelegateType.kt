/*
 * Wraps a simple type delegate and reports its own fixed type attributes.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.types.TypeAttributes

class AttributedDelegateType(delegate: SimpleTypeBase, @JvmField val attributes: TypeAttributes) : DelegatingTypeWrapper(delegate) {
    override fun getTypeAttributes(): TypeAttributes {
        return attributes
    }

    /**
     * Rewrapping keeps the same attributes, so swapping the delegate never drops them.
     */
    override fun withDelegate(newDelegate: SimpleTypeBase): DelegatingTypeBase {
        return AttributedDelegateType(newDelegate, attributes)
    }
}
