package app.core

/** The space kept below bottom-anchored content, above the navigation bar inset: 16 dp in pixels. */
val defaultBottomPadding: Int
    get() = dpToPx(16)
