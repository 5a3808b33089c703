package app.core

/** Where a tracked element sits on its screen; the value is what the tap event reports. */
enum class Placement(val value: String) {
    BOTTOM_SHEET("bottom-sheet"),
}
