package app.core

/**
 * Holds a [ValueProvider].
 */
class ProviderHolder2(@JvmField val provider: ValueProvider) : ProviderHolder
