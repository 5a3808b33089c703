/*
 * Enum of three states with no fields or behaviour attached.
 */
package app.core

enum class ReceiverState {
    INITIAL,
    RECEIVER,
    OTHER
}
