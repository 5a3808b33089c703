package app.core

/** A no-argument action handed to a dialog's button, run when the button is clicked: the first commit's ActionWrapper. */
typealias Callable0 = ActionWrapper
