/*
 * A function object that returns a class's array component type, or null if the class is not an
 * array.
 */
package app.core

object ComponentTypeGetter : (Class<*>) -> Class<*>? {

    override fun invoke(type: Class<*>): Class<*>? {
        return type.componentType
    }
}
