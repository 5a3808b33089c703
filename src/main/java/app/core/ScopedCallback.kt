package app.core

import kotlinx.coroutines.launch

class ScopedCallback(private val presenter: ErrorDialogs, private val onDone: (() -> Unit)?) :
    Function0<Unit> {

    override fun invoke() {
        // onDone runs before launch is called on the presenter's scope.
        onDone?.invoke()
        presenter.scope.launch(
            block = InvokeInfoErrorCoroutine(presenter, null),
        )
    }
}
