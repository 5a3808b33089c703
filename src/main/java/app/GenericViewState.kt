package app

/** A screen part that loads: loading, failed (or nothing to show), or its content. */
sealed class GenericViewState {
    object Loading : GenericViewState()
    object Error : GenericViewState()
    object Content : GenericViewState()
}
