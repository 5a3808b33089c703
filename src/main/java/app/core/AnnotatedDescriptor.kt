/*
 * Wraps a PackageDescriptor, exposed as container, together with annotations that AnnotatedBase
 * handles.
 */
package app.core

class AnnotatedDescriptor(
	d: PackageDescriptor,
	annotations: PackageFragments
) : AnnotatedBase(annotations), ContainerDescriptor {
	@JvmField
	val container: PackageContainer = d
}
