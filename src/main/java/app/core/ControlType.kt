package app.core

/**
 * The kinds of player control whose state ControlStateMap keeps, as its EnumMap's key. No kind is
 * named by the code.
 */
enum class ControlType
