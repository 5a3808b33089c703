package app.core

/** What the continue-watching list removes an item through: the recommendation service that records what was watched. */
class ErrorReporter(val repository: StripRemoteSource)
