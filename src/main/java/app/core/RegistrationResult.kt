/*
 * Lists four registration outcomes: successful, reregister, cancelled and already selected.
 */
package app.core

enum class RegistrationResult {
    SUCCESSFUL, REREGISTER, CANCELLED, ALREADY_SELECTED
}
