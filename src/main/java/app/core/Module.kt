/*
 * Collects instance factories under mapping keys, plus tracked single-instance factories,
 * listeners and items. Equality and hashing use only the random id made at construction.
 */
package app.core

import java.util.UUID
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory

class Module(val debug: Boolean = false) {

	val id = UUID.randomUUID().toString()
	var requests = HashSet<SingleInstanceFactory<*>>()
	val mappings = HashMap<String, InstanceFactory<*>>()
	val listeners = HashSet<Listener>()
	val items = ArrayList<Any>()

	fun register(registration: InstanceFactory<*>) {
		val spec: RegistrationSpec<*> = registration.spec
		val key = MappingKeys.mappingKey(spec.first, spec.second, spec.third)
		// A later registration that yields the same key replaces the earlier factory.
		mappings[key] = registration
	}

	fun track(request: SingleInstanceFactory<*>) {
		// The set ignores a request that is already tracked.
		requests.add(request)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as Module

		if (id != other.id) return false

		return true
	}

	override fun hashCode(): Int {
		return id.hashCode()
	}
}
