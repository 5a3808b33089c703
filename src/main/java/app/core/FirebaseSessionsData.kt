/*
 * Wraps a session identifier, which may be null.
 */
package app.core

data class FirebaseSessionsData(val sessionId: String?)
