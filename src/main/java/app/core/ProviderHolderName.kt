package app.core

/**
 * ProviderHolder2's supertype under the name it declares: the configuration provider. (ProviderHolder.kt
 * holds an unrelated class of the same name that nothing uses; it stays out of the build.)
 */
typealias ProviderHolder = ConfigProvider
