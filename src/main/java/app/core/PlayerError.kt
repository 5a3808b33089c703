package app.core

/**
 * What went wrong in the player: a failure reported by the player SDK at one of its stages, an
 * exception thrown while loading, or an error during playback.
 */
abstract class PlayerError {

    sealed class SdkError(val cause: Throwable?) : PlayerError() {
        class Init(cause: Throwable?) : SdkError(cause)
        class Load(cause: Throwable?) : SdkError(cause)
        class Start(cause: Throwable?) : SdkError(cause)
        class Seek(cause: Throwable?) : SdkError(cause)
        class Playback(cause: Throwable?) : SdkError(cause)

        open class Drm(cause: Throwable?) : SdkError(cause) {
            class LicenceExpired(cause: Throwable?) : Drm(cause)
        }

        override fun toString() = "${javaClass.simpleName}(cause=$cause)"
    }

    class ExceptionError(val exception: Throwable) : PlayerError() {
        override fun toString() = "ExceptionError(exception=$exception)"
    }

    class PlaybackError(val cause: Throwable?) : PlayerError() {
        override fun toString() = "PlaybackError(cause=$cause)"
    }
}
