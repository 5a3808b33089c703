package app.core

/** The logout question's cancel: the dialog closes itself and nothing else happens. */
object ProfileDismissHandler : () -> Unit {
    override fun invoke() {}
}
