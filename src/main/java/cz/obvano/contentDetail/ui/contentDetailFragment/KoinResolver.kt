package cz.obvano.contentDetail.ui.contentDetailFragment

import org.koin.core.component.KoinComponent
import app.core.ScreenHistory
import org.koin.core.component.KoinScopeComponent

/**
 * Each invocation performs a fresh lookup, so nothing is cached between calls.
 */
internal class KoinResolver(private val component: KoinComponent): () -> ScreenHistory {

    // Scoped components resolve from their own scope, all others from the root scope
    override operator fun invoke(): ScreenHistory =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(ScreenHistory::class, null, null)

}
