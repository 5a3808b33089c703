package app.core

/** A no-argument action handed to a dialog's button, run when the button is clicked. */
class Callable0(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
