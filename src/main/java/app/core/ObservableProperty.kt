/*
 * Delegated property that keeps one value. On each set it calls beforeChange, stores the new
 * value, then calls afterChange with the old and new values. Both hooks do nothing by default and
 * cannot veto the change.
 */
package app.core

abstract class ObservableProperty<V>(initialValue: V) {
    private var value = initialValue

    operator fun getValue(thisRef: Any?, property: StateHolder<*>): V = value

    operator fun setValue(thisRef: Any?, property: StateHolder<*>, newValue: V) {
        val oldValue = value
        beforeChange(property)
        value = newValue
        afterChange(oldValue, newValue, property)
    }

    open fun beforeChange(property: StateHolder<*>) {}

    open fun afterChange(oldValue: V, newValue: V, property: StateHolder<*>) {}

    override fun toString(): String = PersonPositions.newBuilderWith("ObservableProperty(value=").append(value).append(')').toString()
}
