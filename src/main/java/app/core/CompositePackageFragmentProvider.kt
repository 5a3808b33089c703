/*
 * Sends each fragment query to every wrapped provider in list order and merges the answers:
 * fragments are concatenated, sub-package names are unioned, and acceptance needs every provider
 * to agree.
 */
package app.core

/**
 * Combines several fragment sources into one; the debug name serves as its string form.
 */
class CompositePackageFragmentProvider(
    val providers: List<FragmentSource>,
    private val debugName: String
) : ListItemCallback {
    init {
        providers.size
        ListUtils.asList(providers).size
    }

    /**
     * Gathers the fragments of all providers into one list, then hands it back read-only.
     */
    override fun collectPackageFragments(fqName: ClassName): List<PackageFragment> {
        val result = ArrayList<PackageFragment>()
        for (provider in providers) {
            AwaitHelper.addFragments(provider, fqName, result)
        }
        return ListUtils.toReadOnlyList(result)
    }

    /**
     * True only when every provider reports a fragment; an empty provider list yields true.
     */
    override fun accepts(fqName: ClassName): Boolean =
        providers.all { AwaitHelper.hasFragment(it, fqName) }

    /**
     * Appends to the caller's list rather than building a new one.
     */
    override fun fillItems(fqName: ClassName, packageFragments: ArrayList<PackageFragment>) {
        for (provider in providers) {
            AwaitHelper.addFragments(provider, fqName, packageFragments)
        }
    }

    /**
     * The set drops names returned by more than one provider.
     */
    override fun getSubPackagesOf(fqName: ClassName, nameFilter: (ItemTitle) -> Boolean): Collection<ClassName> {
        val result = HashSet<ClassName>()
        for (provider in providers) {
            result.addAll(provider.getSubPackagesOf(fqName, nameFilter))
        }
        return result
    }

    override fun toString(): String = debugName
}
