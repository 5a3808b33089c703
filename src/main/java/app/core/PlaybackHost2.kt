/*
 * Extends c01 with a read-only session that every implementer must expose.
 */
package app.core

interface PlaybackHost2 : c01 {
    val session: Session
}
