package app.core

/**
 * A fragment of package [fqName] in [module] (kotlin-reflect's PackageFragmentDescriptorImpl): a
 * subclass gives the scope of its members.
 */
abstract class PackageFragmentBase(val module: ModuleHolder, val fqName: PackageName) {
    /** The scope that holds the fragment's members. */
    abstract fun Cancellation(): ScopeContract

    override fun toString(): String = "package fragment $fqName"
}
