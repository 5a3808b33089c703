package app.core

/** One stored search of the user: its id, when it was made (epoch millis) and what was searched. */
data class SearchEvent(val searchId: Long, val searchedAt: Long, val query: String)
