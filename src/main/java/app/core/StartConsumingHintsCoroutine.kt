/*
 * Watches a paging snapshot's append and prepend hint flows and triggers a jump once a hint passes
 * the jump threshold. Both flows are merged, and the first hint that JumpHintCoroutine.test
 * accepts ends the wait. The jump is then logged at level 3 when that level is loggable, and
 * snapshot.onJump is called.
 */
package app.core

class StartConsumingHintsCoroutine(
    private val snapshot: FetcherSnapshot<Any, Any>
) {
    suspend fun run() {
        val flows = arrayOf(
            snapshot.hintHandler.hintFor(LoadDirection.APPEND),
            snapshot.hintHandler.hintFor(LoadDirection.PREPEND)
        )
        val iterable = flows.asIterable()
        // Waits for the first append or prepend hint that goes past the jump threshold
        val merged = MergedFlow(iterable, ContextDefaults.EMPTY, -2, OverflowPolicy.SUSPEND)
        val hint = AwaitHelper.firstOrNull(merged, JumpHintCoroutine(snapshot)::test)

        // A null hint means the merged flow ended with no hint past the threshold, so no jump
        // happens.
        if (hint != null) {
            PagingLog.logger?.let { logger ->
                if (logger.isLoggable(3)) {
                    logger.log(3, "Jump triggered on PagingSource " + snapshot.pagingSource + " by " + hint)
                }
            }
            snapshot.onJump()
        }
    }
}
