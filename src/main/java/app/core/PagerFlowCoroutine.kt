package app.core

import app.core.ji5

class PagerFlowCoroutine(
    private val pagerFactory: () -> ji5<Any, Any>
) {
    /**
     * Does not suspend itself; each call builds a new pager from the factory.
     */
    suspend fun invokeSuspend(): ji5<Any, Any> {
        return pagerFactory()
    }
}
