/*
 * Models a property read through one receiver. get and invoke both go to a getter object that is
 * created on first use and holds this property. The getter's own invoke loops back through get, so
 * every read ends in the getter's inherited call.
 */
package app.core

import kotlin.LazyThreadSafetyMode.PUBLICATION

open class PropertyImpl<T, out V> : PropertyBase<V>, Property1<T, V> {

    /**
     * PUBLICATION lets racing threads each build a getter, but all of them then use the first one
     * stored.
     */
    @Suppress("LeakingThis")
    private val _getter = lazy(PUBLICATION) { PropertyGetterImpl(this) }
    private val accessor by lazy(PUBLICATION) { createGetterDelegate() }

    override val getter: PropertyGetterImpl<T, V>
        get() = _getter.value

    override fun get(receiver: T): V = _getter.value.call(receiver)

    constructor(
        container: KDeclarationContainerImpl,
        name: String,
        signature: String,
        receiver: Any?
    ) : super(container, name, signature, receiver)

    constructor(container: KDeclarationContainerImpl, descriptor: PackageContainer) : super(
        container,
        descriptor
    )


    /**
     * korvera operator `p(o)` s `p.get(o)`
     */
    override fun invoke(receiver: T): V = get(receiver)

    override fun getStore(): Property1.Getter<T, V> = _getter.value
    class PropertyGetterImpl<T, out V>(private val property: PropertyImpl<T, V>) :
        PropertyBase.Getter<V>(), Property1.Getter<T, V> {
        override fun getProperty(): PropertyBase<V> = property
        override fun create(): PropertyImpl<T, V> = property

        /**
         * korvera operator `p(o)` s `p.get(o)`
         */
        override fun invoke(receiver: T): V = property.get(receiver)
    }
}
