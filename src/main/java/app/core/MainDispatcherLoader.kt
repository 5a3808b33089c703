/*
 * Resolves the coroutines Main dispatcher once, when the object is first initialized, by loading
 * every MainDispatcherFactory registered through ServiceLoader and letting the highest-priority
 * one build the dispatcher. The result is held in a JVM static field, so any failure to find or
 * build a dispatcher surfaces during initialization of this object.
 */
package app.core

import java.util.ServiceLoader
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory

/**
 * Lazy reference to a main dispatcher initialized via the [ServiceLoader] mechanism.
 */
@Suppress("Unused")
@OptIn(InternalCoroutinesApi::class)
internal object MainDispatcherLoader {
    @JvmField
    val mainDispatcher: MainCoroutineDispatcher = loadMainDispatcher()
    private const val FAST_SERVICE_LOADER_PROPERTY_NAME = "kotlinx.coroutines.fast.service.loader"

    // Read but not consulted: factories are always loaded through the ServiceLoader.
    private val FAST_SERVICE_LOADER_ENABLED: Boolean =
        try {
            System.getProperty(FAST_SERVICE_LOADER_PROPERTY_NAME)
        } catch (e: SecurityException) {
            null
        }?.toBoolean() ?: true

    private fun loadMainDispatcher(): MainCoroutineDispatcher {
        // Loads with the factory interface's own class loader and drains the iterator into a list,
        // so the full set of factories can be handed to the chosen one.
        val factories = ServiceLoader.load(
            MainDispatcherFactory::class.java,
            MainDispatcherFactory::class.java.classLoader
        ).iterator().asSequence().toList()

        // On a priority tie the first factory found wins; an empty list gives null, which falls
        // through to the missing-module error below.
        val factory = factories.maxByOrNull { it.loadPriority }
        val dispatcher = factory?.let {
            try {
                it.createDispatcher(factories)
            } catch (e: Throwable) {
                // A failing factory is reported with its own error as the cause.
                throw IllegalStateException(
                    "Module with the Main dispatcher had failed to initialize" +
                        (it.hintOnError()?.let { hint -> ". $hint" } ?: ""),
                    e
                )
            }
        }
        return dispatcher
            ?: throw IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")
    }
}
