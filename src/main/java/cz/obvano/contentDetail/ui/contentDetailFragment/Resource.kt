package cz.obvano.contentDetail.ui.contentDetailFragment

/**
 * The state of the detail's content load as the view model's data flow carries it: not started,
 * loading, loaded (with the content, which may be missing) or failed.
 */
sealed class Resource<out T> {
    object Uninitialized : Resource<Nothing>()

    class Loading<out T> : Resource<T>()

    data class Success<out T>(val data: T?) : Resource<T>()

    data class Error<out T>(val error: Throwable?) : Resource<T>()
}
