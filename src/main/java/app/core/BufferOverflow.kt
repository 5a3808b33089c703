/*
 * Enumerates three overflow strategies: SUSPEND, DROP_OLDEST and DROP_LATEST.
 */
package app.core

public enum class BufferOverflow {
    SUSPEND,

    DROP_OLDEST,

    DROP_LATEST
}
