/*
 * Stages and outcomes of a device pairing attempt, including its failure reasons.
 */
package app.core

enum class PairingState {
    START,
    PAIRING,
    SUCCESS,
    TOO_MANY_DEVICES,
    CODE_EXPIRED,
    CODE_NOT_FOUND,
    TOO_MANY_ACTIONS,
    UNKNOWN_ERROR
}
