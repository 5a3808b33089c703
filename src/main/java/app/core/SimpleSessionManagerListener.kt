/*
 * A base for Cast session listeners. Every SessionManagerListener callback is overridden to return
 * Unit, so a subclass overrides only the session events it reacts to and inherits no-ops for the
 * rest.
 */
package app.core

import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener

/** A cast session listener that ignores every session change a subclass does not override. */
open class SimpleSessionManagerListener : SessionManagerListener<CastSession> {
    /**
     * Each override below ignores its arguments, including the error and reason codes, and returns
     * nothing.
     */
    override fun onSessionStarting(session: CastSession) = Unit
    override fun onSessionStarted(session: CastSession, sessionId: String) = Unit
    override fun onSessionStartFailed(session: CastSession, error: Int) = Unit
    override fun onSessionEnding(session: CastSession) = Unit
    override fun onSessionEnded(session: CastSession, error: Int) = Unit
    override fun onSessionResuming(session: CastSession, sessionId: String) = Unit
    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) = Unit
    override fun onSessionResumeFailed(session: CastSession, error: Int) = Unit
    override fun onSessionSuspended(session: CastSession, reason: Int) = Unit
}
