/*
 * A Lazy whose value is given up front, so it always reports itself initialized.
 */
package app.core

import java.io.Serializable

class ResolvedValue<out T>(override val value: T) : Lazy<T>, Serializable {
    override fun isInitialized(): Boolean = true
    override fun toString(): String = value.toString()
}
