/*
 * Serves lookups over a fixed collection of AppRepositories, keyed by the ClassName each one
 * reports from getApi. getPackageFragments and fillItems return every entry whose name equals the
 * query, in collection order, with duplicates kept.
 */
package app.core

class PackageFragmentList(packageFragments: ArrayList<AppRepositories>) : ListItemCallback {
    private val packageFragments: Collection<AppRepositories> = packageFragments

    override fun getPackageFragments(fqName: ClassName): List<AppRepositories> {
        val result = ArrayList<AppRepositories>()

        fillItems(fqName, result)

        return result
    }

    override fun accepts(fqName: ClassName) =
        packageFragments.none { it.getApi() == fqName }

    override fun fillItems(fqName: ClassName, list: ArrayList<AppRepositories>) {
        for (mediaPackageFragment in packageFragments) {
            if (mediaPackageFragment.getApi() == fqName) {
                list.add(mediaPackageFragment)
            }
        }
    }

    /**
     * Returns each non-root name whose parent is exactly fqName, one per matching fragment, so a
     * name shared by two fragments appears twice.
     */
    override fun getSubPackagesOf(fqName: ClassName, nameFilter:(ItemTitle) -> Boolean): kotlin.collections.Collection<ClassName> =
        packageFragments.asSequence().map(PackageFqNameMapper).filter(DirectChildFilter(fqName)).toList()

    private object PackageFqNameMapper : Function1<AppRepositories, ClassName> {
        override fun invoke(p1: AppRepositories): ClassName = p1.getApi()
    }

    private class DirectChildFilter(private val fqName: ClassName) : Function1<ClassName, Boolean> {
        override fun invoke(p1: ClassName): Boolean = !p1.isRoot() && p1.parent() == fqName
    }
}
