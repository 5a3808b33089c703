package app.core

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Lazily resolves [ImageUrlBuilder] from the component's Koin scope.
 */
class DependencyProvider(private val koinComponent: KoinComponent) : (() -> ImageUrlBuilder) {
    override fun invoke(): ImageUrlBuilder =
        koinComponent.get()
}
