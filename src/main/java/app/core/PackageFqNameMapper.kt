/*
 * Maps a class name to a package view built by the module's own factory and storage.
 */
package app.core

class PackageFqNameMapper(private val provider: PackageModule) :
    (ClassName) -> Any? {

    override fun invoke(fqName: ClassName): Any? =
        provider.packageViewFactory.create(provider, fqName, provider.storage)
}
