/*
 * Supplies package fragments on demand: each package is found through the finder and its fragment
 * built once, then reused from a name-keyed cache. The list, fill and sub-package queries all go
 * through getPackageFragment, so an unknown name yields an empty list, adds nothing, or gives no
 * sub-packages.
 */
package app.core

class LazyPackageFragmentProvider(resolverComponents: ResolverComponents) : PackageFragmentProvider {
    @JvmField
    val components = ResolverContext(resolverComponents, ParameterResolver.Default, OptionalComponent(null))
    @JvmField
    val packageCache: KeyValueMap<ClassName, PackageFragment> = components.storageManager().createCache()

    override fun getPackageFragments(fqName: ClassName): List<PackageFragment> =
        listOfNotNull(getPackageFragment(fqName))

    override fun isEmpty(fqName: ClassName): Boolean =
        components.resolverComponents.finder.findPackage(fqName) == null

    override fun fillItems(fqName: ClassName, list: ArrayList<PackageFragment>) {
        addIfNotNull(getPackageFragment(fqName), list)
    }

    fun getPackageFragment(fqName: ClassName): PackageFragment? {
        val javaPackage = components.resolverComponents.finder.findPackage(fqName) ?: return null
        // computeIfAbsent builds a fragment only on the first request for a name; the cast relies
        // on the cache being map-based.
        return (packageCache as StorageCaches.MapBasedCache<ClassName, PackageFragment>)
            .computeIfAbsent(fqName) { PackageFragment(components, javaPackage) }
    }

    override fun getSubPackagesOf(fqName: ClassName, nameFilter: Function1<*, Boolean>): Collection<ClassName> {
        val fragment = getPackageFragment(fqName)
        return (if (fragment != null) fragment.subPackages.invoke() else null) ?: emptyList()
    }

    override fun toString(): String {
        return "LazyJavaPackageFragmentProvider of module ${components.resolverComponents.module}"
    }
}
