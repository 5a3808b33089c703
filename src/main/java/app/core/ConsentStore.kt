package app.core

/** The registration's name for the store the consent manager keeps its state in. */
typealias ConsentStore = ConsentStateStore
