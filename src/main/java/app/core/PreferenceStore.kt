/*
 * Declares a read-only preference store. Its keys compare and hash by name alone, so keys with the
 * same name but different type parameters are equal.
 */
package app.core

abstract class PreferenceStore  {

    abstract fun asMap(): Map<PreferenceKey<*>, Any>

    abstract operator fun <T> get(key: PreferenceKey<T>): T?

    class PreferenceKey<T>(val name: String) {
        override fun equals(other: Any?): Boolean {
            return other is PreferenceKey<*> && name == other.name
        }

        override fun hashCode(): Int {
            return name.hashCode()
        }

        override fun toString(): String {
            return name
        }
    }

    class TypeMarker<@Suppress("unused") T>
}
