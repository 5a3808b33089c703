package app.core

import app.core.h2a

class ScopedCallback(private val presenter: ErrorDialogs, private val onDone: (() -> Unit)?) :
    Function0<Unit> {

    override fun invoke() {
        // onDone runs before h2a.E is called with the presenter's scope.
        onDone?.invoke()
        h2a.E(
            presenter.scope,
            null,
            null,
            InvokeInfoErrorCoroutine(presenter, null),
            3,
        )
    }
}
