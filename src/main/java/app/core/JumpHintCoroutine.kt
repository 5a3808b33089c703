/*
 * Predicate that is true when a hint's negated itemsBefore or negated itemsAfter exceeds the jump
 * threshold; for example, itemsBefore -50 with threshold 30 gives 50 > 30.
 */
package app.core

class JumpHintCoroutine(
    private val snapshot: FetcherSnapshot<Any, Any>
) {
    fun test(hint: HintValue): Boolean {
        val before = hint.itemsBefore * -1
        val threshold = snapshot.config.jumpThreshold
        return before > threshold || (hint.itemsAfter * -1) > threshold
    }
}
