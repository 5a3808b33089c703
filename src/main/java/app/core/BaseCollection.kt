package app.core

abstract class BaseCollection<K, V> : Iterable<V> {

	/**
	 * Iterate over [elements].
	 */
	override fun iterator(): Iterator<V> = elements.iterator()

	abstract val elements: BackingCollection<V>

	/** Key of an element type paired with an integer. */
	abstract class Spec<K, V, T : V>(val sortOrder: Int, val source: Class<out K>) {
	}

	/**
	 * Casts to DefaultCollection, so any other subclass throws ClassCastException here.
	 */
	fun isEmpty(): Boolean = (this as DefaultCollection).backing.count() == 0

}
