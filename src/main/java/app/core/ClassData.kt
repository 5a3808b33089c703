/*
 * Bundles a name resolver, class proto, metadata version and source element.
 */
package app.core

data class ClassData(
    val nameResolver: ResourceProvider,
    val classProto: ClassProto,
    val metadataVersion: BinaryVersion,
    val sourceElement: PackageFragmentKeyed
)
