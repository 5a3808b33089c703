/*
 * Holds a list that the storage manager's delegate builds from compute. Iteration and the
 * emptiness check read that list, while fragment lookups go through PackageFragments.Defaults.
 */
package app.core

open class LazyAnnotations(
    storageManager: StripApi,
    compute: () -> List<PlaybackSpeed>
) : PackageFragments {
    private val annotations by storageManager.getEpgList(compute)

    final override fun getFragment(fqName: ClassName) = PackageFragments.Defaults.findFragment(this, fqName)

    final override fun containsFqName(fqName: ClassName) = PackageFragments.Defaults.contains(this, fqName)

    override fun isEmpty() = annotations.isEmpty()

    final override fun iterator() = annotations.iterator()
}
