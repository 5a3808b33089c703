/*
 * Creates its Getter accessor lazily on first request and returns that one instance from getSetter
 * thereafter; PUBLICATION mode lets concurrent threads each build one, but all then see the first
 * stored value.
 */
package app.core

class LazyGetterProperty<V>(
    container: KDeclarationContainerImpl,
    descriptor: PackageContainer,
) : SimplePropertyImpl<V>(container, descriptor), PagingDataFlow<V> {

    val lazyGetter = lazy(LazyThreadSafetyMode.PUBLICATION) { Getter(this) }

    override fun getSetter(): PagingDataFlow.Holder<V> = lazyGetter.value

    class Getter<R>(
        val property: LazyGetterProperty<R>
    ) : PropertyImpl.Accessor<R>(), Function1<Any?, Unit> {
        override fun getOwnerProperty(): PropertyImpl = property

        override fun getCallable(): CallableImpl<Unit> = property

        override fun invoke(receiver: Any?) {
            property.lazyGetter.value.call(receiver)
        }
    }
}
