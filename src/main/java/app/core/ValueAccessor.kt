/*
 * Returns thisRef's value, so thisRef must be an ItemHolder or the cast throws.
 */
package app.core

class ValueAccessor : PropertyAccessor {
    override fun getValue(thisRef: Any?, property: PropertyRef): Any? = (thisRef as ItemHolder).value
}
