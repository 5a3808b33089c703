package core

import app.core.PlayerError

/** A player error of no kind the player names (VideoErrorHandler answers it with the general message). */
class OtherError(val cause: Throwable?) : PlayerError() {
    override fun toString() = "OtherError(cause=$cause)"
}
