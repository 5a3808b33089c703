package app.core

/**
 * Why a download failed: the server answered with an unexpected HTTP status, or another exception
 * stopped it.
 */
sealed class DownloadError {

    class WrongResponseCode(val responseCode: Int) : DownloadError() {
        override fun toString() = "WrongResponseCode(responseCode=$responseCode)"
    }

    class Generic(val e: Throwable) : DownloadError() {
        override fun toString() = "Generic(e=$e)"
    }
}
