/*
 * A package fragment whose Cancellation always returns ScopeContract.EmptyScope.
 */
package app.core

class DefaultPlayerSession(module: ModuleHolder, packageName: PackageName) : PackageFragmentBase(module, packageName) {
    override fun Cancellation(): ScopeContract = ScopeContract.EmptyScope
}
