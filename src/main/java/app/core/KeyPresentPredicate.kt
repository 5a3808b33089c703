/*
 * Reports whether the key derived from the held annotation is in the key registry; the result
 * depends only on that annotation and never on the member passed in.
 */
package app.core

class KeyPresentPredicate(@JvmField val annotation: KeyProvider) : (CallableMember) -> Boolean {

    override fun invoke(it: CallableMember): Boolean {
        val keyCache = KeyRegistry.keys
        return keyCache.containsKey(KeyUtils.keyOf(annotation))
    }
}
