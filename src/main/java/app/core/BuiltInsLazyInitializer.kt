/*
 * Builds a new BuiltInsCustomizer on each invoke from the owner's built-ins module, the storage
 * and an owner-backed settings provider.
 */
package app.core

internal class BuiltInsLazyInitializer(private val owner: BuiltInsProvider, private val platformDependencies: LockBasedStorage) : Function0<BuiltInsCustomizer> {
    override fun invoke(): BuiltInsCustomizer = BuiltInsCustomizer(owner.builtInsModule, platformDependencies, BuiltInsSettingsProvider(owner))
}
