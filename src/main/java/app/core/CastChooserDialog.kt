package app.core

/** The dialog that lists the cast devices to choose from (mediarouter). */
typealias CastChooserDialog = androidx.mediarouter.app.MediaRouteChooserDialogFragment
