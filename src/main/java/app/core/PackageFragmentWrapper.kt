/*
 * Prints the wrapped fragment followed by its mapping keys; reset does nothing.
 */
package app.core

class PackageFragmentWrapper(
	val packageFragment: PackageFragment
) : PackageFragmentKeyed {
	override fun toString(): String {
		return packageFragment.toString() + ": " + packageFragment.mapping.keys
	}

	override fun reset() {}
}
