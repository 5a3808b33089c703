package app.core

/** Thrown when stored data cannot be read back: DataStore's corruption exception. */
typealias CorruptionError = androidx.datastore.core.CorruptionException
