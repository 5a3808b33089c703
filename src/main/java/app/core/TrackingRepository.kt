package app.core

/** What the watch history list removes items through: the recommendation service that records the history. */
class TrackingRepository(val api: StripRemoteSource)
