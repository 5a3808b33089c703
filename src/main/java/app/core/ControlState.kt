package app.core

/**
 * The state of one player control, the value ControlStateMap keeps per ControlType. No state is named
 * by the code.
 */
enum class ControlState
