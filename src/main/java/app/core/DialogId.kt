package app.core

/** The dialog types, under the name the activity passes them by. */
typealias DialogId = OverlayInfo
