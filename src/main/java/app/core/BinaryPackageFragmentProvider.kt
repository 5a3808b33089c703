/*
 * Serves package fragments per name from packageCache, a memoized function the storage manager
 * builds around a PackageLoader for this provider. getPackageFragments and fillItems each yield at
 * most one fragment for a name. accepts looks for a fragment without necessarily going through
 * that cache.
 */
package app.core

abstract class BinaryPackageFragmentProvider(
    storageManager: StorageManager,
    jvmClassReader: ClassReaderSource,
    moduleDescriptor: ModuleDescriptorSource
) : ListItemCallback {

    var packageFragments: CacheConfig? = null

    val storageManager: BaseStorageManager = storageManager

    val jvmClassReader: ModuleContext = jvmClassReader

    val moduleDescriptor: ModuleDataProvider = moduleDescriptor

    val packageCache = storageManager.createMemoizedFunction(PackageLoader(this))

    override fun getPackageFragments(fqName: ClassName): List<AppRepositories> = listOfNotNull(packageCache(fqName))

    // true when no package fragment exists for fqName
    override fun accepts(fqName: ClassName): Boolean {
        val cacheIsEmpty = (packageCache as StorageManager.MapBasedFunction<*, *>).cache[fqName]
        // An entry still marked COMPUTING is treated like a missing one, so packageCache is only
        // called when the cache already holds a finished entry. Otherwise the class stream is
        // opened and a fragment is built directly, without filling the cache.
        val cacheState = cacheIsEmpty?.takeUnless { it == StorageManager.CacheState.COMPUTING }
        val packagePart = if (cacheState != null) packageCache(fqName)
        else jvmClassReader.openStream(fqName)?.let { classHeader ->
            PackageFragmentLoader.create(fqName, storageManager, moduleDescriptor, classHeader, false)
        }
        return packagePart == null
    }

    override fun fillItems(fqName: ClassName, deque: ArrayList<AppRepositories>) {
        packageCache(fqName)?.let(deque::add)
    }

    /**
     * Sub-packages are never reported: the result is empty for every name and filter.
     */
    override fun getSubPackagesOf(fqName: ClassName, nameFilter: (ItemTitle) -> Boolean): Collection<ClassName> = emptySet()
}
