package app.core

/** Navigation's destination under its short name. */
typealias d05 = androidx.navigation.NavDestination
