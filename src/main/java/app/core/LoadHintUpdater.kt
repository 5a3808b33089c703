/*
 * Applies one load hint to the prepend side and the append side, and checks each side on its own
 * with shouldUpdate.
 */
package app.core

class LoadHintUpdater(val hint: LoadHint?) :
    Function2<HintHandler.PagingHint, HintHandler.PagingHint, Unit> {

    override fun invoke(prependHint: HintHandler.PagingHint, appendHint: HintHandler.PagingHint) {
        // The callback fires only after the hint is stored, and not at all when the hint is null.
        if (hint.shouldUpdate(prependHint.hint, LoadType.PREPEND)) {
            prependHint.hint = hint
            hint?.let(prependHint.callback::onHint)
        }
        if (hint.shouldUpdate(appendHint.hint, LoadType.APPEND)) {
            appendHint.hint = hint
            hint?.let(appendHint.callback::onHint)
        }
    }
}
