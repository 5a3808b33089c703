/*
 * Fixed module declaration named with the special error-module title. It has EmptyPackageFragments
 * as annotations, no dependencies and no subpackages, and uses the default built-ins. It is its
 * own original, returns null for source, capability and visitor calls, and sees no other module's
 * internals.
 */
package app.core

internal object ErrorModuleStub : ModuleDeclaration {

    private val moduleName = ItemTitle.special(ErrorTypes.ERROR_MODULE.asString())
    private val emptyList = emptyList<ModuleDeclaration>()
    private val defaultBuiltIns = DefaultBuiltInTypes

    override val annotations: PackageFragments
        get() = PackageFragments.EmptyPackageFragments
    override val name: ItemTitle
        get() = moduleName
    override val builtIns: BuiltInTypes
        get() = defaultBuiltIns
    override val original: SourceMarker
        get() = this

    override fun getSourceElement() = null

    override fun <T> getCapability(capability: CapabilityKey<T>) = null

    override fun shouldSeeInternalsOf(targetModule: ModuleDeclaration) = false

    override fun <R, D> accept(visitor: DeclarationVisitor<R, D>, data: D) = null

    /**
     * error() throws IllegalStateException, so callers must never ask this module for a package.
     */
    override fun getPackage(fqName: ClassName) = error("Should not be called!")

    override fun getDependencyModules() = emptyList

    @Suppress("UNUSED_PARAMETER")
    override fun getSubPackagesOf(fqName: ClassName, nameFilter: (ItemTitle) -> Boolean) = emptyList<ClassName>()
}
