package app.core

import kotlinx.coroutines.flow.MutableSharedFlow

/** Session events the network layer raises for the screens, such as a session that has expired. */
class SessionEventBus {

    /** Emits when a token refresh is refused (-35) and the stored session was wiped. */
    val sessionExpiredEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The same events under the name TokenAuthenticator (HTTP 401 refresh) emits on. */
    val logoutEvents: MutableSharedFlow<Unit>
        get() = sessionExpiredEvents
}
