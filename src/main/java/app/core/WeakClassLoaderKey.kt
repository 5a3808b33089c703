/*
 * Key that holds a class loader weakly. Its hash is the loader's identity hash, captured at
 * construction, so the hash stays fixed after the loader is collected.
 */
package app.core

import java.lang.ref.WeakReference

class WeakClassLoaderKey(
  classLoader: ClassLoader
) {
  val reference = WeakReference<ClassLoader>(classLoader)
  val hash = System.identityHashCode(classLoader)

  override fun equals(other: Any?): Boolean {
    // Referents are compared by identity. Two keys whose loaders have both been collected compare
    // equal, since both get() calls return null.
    if (other is WeakClassLoaderKey && other.reference.get() === reference.get()) return true
    return false
  }

  override fun hashCode(): Int {
    return hash
  }

  override fun toString(): String {
    return reference.get()?.toString() ?: "<null>"
  }
}
