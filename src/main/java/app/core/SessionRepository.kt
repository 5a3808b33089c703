package app.core

/**
 * Decides how a new profile is created: from a kids profile the parental PIN is asked first,
 * otherwise creation goes straight on.
 */
class SessionRepository(private val source: AuthRemoteSource) {
    suspend operator fun invoke(onPinRequired: () -> Unit, onAllowed: () -> Unit) {
        if (source.getCurrentProfile()?.isKids == true) onPinRequired() else onAllowed()
    }
}

/** The who-is-watching screen's name for the profile creation gate. */
typealias ProfileCreator = SessionRepository
