package core

import app.core.PlayerError
import com.evnorix.ottplayer.cra.model.ErrorCode

/** A player error with its backend code, if any, and the message the user sees. */
data class PlayerErrorInfo(val error: PlayerError, val errorCode: ErrorCode?, val message: String)
